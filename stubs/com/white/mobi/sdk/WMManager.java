package com.white.mobi.sdk;

import android.app.Activity;

/** Stand-in for the WhiteMobi offer wall SDK. It holds the reward listener; only a test's own call rewards. */
public class WMManager {
    public static IRewardsListener rewardsListener;

    public static void setRewardListener(IRewardsListener listener) {
        rewardsListener = listener;
    }

    public static void showOfferWall(String appId, String userId) {
    }

    public static void onPause() {
    }

    public static void onResume(Activity activity) {
    }
}
