package com.nativex.monetization.business.reward;

/** Stand-in for a NativeX reward. */
public class Reward {
    private final String name, id;
    private final double amount;

    public Reward(String name, String id, double amount) {
        this.name = name;
        this.id = id;
        this.amount = amount;
    }

    public String getRewardName() {
        return name;
    }

    public String getRewardId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }
}
