package io.display.sdk;

/** Stand-in for display.io's event listener. */
public abstract class EventListener {
    public void onAdShown(String tagId) {
    }

    public void onAdClick(String tagId) {
    }

    public void onNoAds(String tagId) {
    }
}
