package com.vungle.publisher;

import android.content.Context;

/** Stand-in for the Vungle ad SDK: playing an ad starts it. */
public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void playAd() {
        for (EventListener l : listeners) l.onAdStart();
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
