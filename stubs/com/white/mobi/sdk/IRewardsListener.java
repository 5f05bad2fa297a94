package com.white.mobi.sdk;

/** Stand-in for WhiteMobi's rewards listener. */
public interface IRewardsListener {
    void onRewarded(int amount);
}
