package com.supersonic.mediationsdk.logger;

/** Stand-in for Supersonic's error. */
public class SupersonicError {
    private final String message;

    public SupersonicError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
