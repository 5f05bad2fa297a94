package com.nativex.monetization.listeners;

/** Stand-in for NativeX's ad event listener. */
public interface OnAdEventBase {
}
