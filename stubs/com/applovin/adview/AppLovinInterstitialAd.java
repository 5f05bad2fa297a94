package com.applovin.adview;

import android.content.Context;

/** Stand-in for AppLovin's interstitial: an ad is always ready, and showing it shows nothing. */
public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return true;
    }

    public static void show(Context context) {
    }
}
