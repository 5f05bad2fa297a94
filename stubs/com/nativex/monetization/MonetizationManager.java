package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.listeners.OnAdEventBase;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

/** Stand-in for the NativeX ad SDK. It holds the reward listener; only a test's own call redeems. */
public class MonetizationManager {
    public static RewardListener rewardListener;

    public static void createSession(Context context, String appId, SessionListener listener) {
    }

    public static void fetchAd(Activity activity, String placement, OnAdEventBase listener) {
    }

    public static void showAd(Activity activity, String placement) {
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }
}
