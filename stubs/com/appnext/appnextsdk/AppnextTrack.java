package com.appnext.appnextsdk;

import android.content.Context;

/** Stand-in for AppNext's install tracking: it counts the calls. */
public class AppnextTrack {
    public static int tracked;

    public static void track(Context context) {
        tracked++;
    }
}
