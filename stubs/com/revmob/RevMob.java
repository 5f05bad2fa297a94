package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.interstitial.RevMobFullscreen;

/** Stand-in for the RevMob ad SDK: the session starts, and every fullscreen is received, as the network answers: later, on the main thread. */
public class RevMob {
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener, String appId) {
        post(new Runnable() {
            public void run() {
                listener.onRevMobSessionStarted();
            }
        });
        return new RevMob();
    }

    public RevMobFullscreen createFullscreen(Activity activity, final RevMobAdsListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onRevMobAdReceived();
            }
        });
        return new RevMobFullscreen(listener);
    }
}
