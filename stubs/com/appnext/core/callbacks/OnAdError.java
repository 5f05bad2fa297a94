package com.appnext.core.callbacks;

/** Stand-in for AppNext's error callback. */
public interface OnAdError {
    void adError(String error);
}
