package com.appnext.core.callbacks;

/** Stand-in for AppNext's click callback. */
public interface OnAdClicked {
    void adClicked();
}
