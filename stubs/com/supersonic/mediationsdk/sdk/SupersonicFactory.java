package com.supersonic.mediationsdk.sdk;

/** Stand-in for Supersonic's factory: one agent. */
public class SupersonicFactory {
    private static final Supersonic agent = new Supersonic();

    public static Supersonic getInstance() {
        return agent;
    }
}
