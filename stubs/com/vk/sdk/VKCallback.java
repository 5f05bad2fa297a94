package com.vk.sdk;

import com.vk.sdk.api.VKError;

/** Stand-in for the VK SDK's callback. */
public interface VKCallback<T> {
    void onResult(T res);

    void onError(VKError error);
}
