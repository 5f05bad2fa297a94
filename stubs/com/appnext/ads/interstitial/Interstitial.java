package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdError;

/** Stand-in for AppNext's interstitial. It holds the callbacks; only a test's own call clicks. */
public class Interstitial {
    public OnAdClicked onAdClicked;
    public OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void showAd() {
    }

    public void loadAd() {
    }
}
