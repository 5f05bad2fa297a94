package com.vk.sdk.api;

/** Stand-in for the VK SDK's error: the login was cancelled. */
public class VKError {
}
