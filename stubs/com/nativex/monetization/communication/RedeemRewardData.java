package com.nativex.monetization.communication;

import android.app.Activity;

import com.nativex.monetization.business.reward.Reward;

import java.util.List;

/** Stand-in for NativeX's redeemed rewards. */
public class RedeemRewardData {
    private final List<Reward> rewards;

    public RedeemRewardData(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public void showAlert(Activity activity) {
    }
}
