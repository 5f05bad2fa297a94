package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Supersonic's mediation agent: the interstitial initializes, loads (then it is ready) and opens
 * once loaded, with the callbacks on the main thread. It holds the offer wall listener; only a test's own call credits.
 */
public class Supersonic {
    public OfferwallListener offerwallListener;
    public InterstitialListener interstitialListener;
    private boolean ready;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public void initInterstitial(Activity activity, String appKey, String userId) {
        post(new Runnable() {
            public void run() {
                interstitialListener.onInterstitialInitSuccess();
            }
        });
    }

    public void initOfferwall(Activity activity, String appKey, String userId) {
    }

    public synchronized boolean isInterstitialReady() {
        return ready;
    }

    public synchronized void loadInterstitial() {
        ready = true;
        post(new Runnable() {
            public void run() {
                interstitialListener.onInterstitialReady();
            }
        });
    }

    public void showInterstitial(String placement) {
        synchronized (this) {
            if (!ready) return;
            ready = false;
        }
        interstitialListener.onInterstitialOpen();
    }

    public void showOfferwall() {
    }
}
