package com.supersonic.adapters.supersonicads;

/** Stand-in for Supersonic's configuration. */
public class SupersonicConfig {
    private static final SupersonicConfig config = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    public void setClientSideCallbacks(boolean clientSide) {
    }
}
