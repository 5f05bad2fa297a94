package com.revmob.ads.interstitial;

import com.revmob.RevMobAdsListener;

/** Stand-in for RevMob's fullscreen ad: showing it displays it. It holds the listener; only a test's own call clicks. */
public class RevMobFullscreen {
    public final RevMobAdsListener listener;

    public RevMobFullscreen(RevMobAdsListener listener) {
        this.listener = listener;
    }

    public void show() {
        listener.onRevMobAdDisplayed();
    }
}
