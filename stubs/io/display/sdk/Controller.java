package io.display.sdk;

import android.app.Activity;

/** Stand-in for the display.io ad SDK: showing an ad shows it. It holds the listener; only a test's own call clicks. */
public class Controller {
    private static final Controller instance = new Controller();
    public EventListener listener;

    public static Controller getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId) {
    }

    public void setEventListener(EventListener eventListener) {
        listener = eventListener;
    }

    public void showAd(String placementId) {
        if (listener != null) listener.onAdShown(placementId);
    }
}
