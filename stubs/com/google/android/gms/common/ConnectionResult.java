package com.google.android.gms.common;

/** Stand-in for Google Play services' failed connection. */
public class ConnectionResult {
    public String getErrorMessage() {
        return null;
    }
}
