package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in's account: its e-mail and display name. */
public class GoogleSignInAccount {
    private final String email, displayName;

    public GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
