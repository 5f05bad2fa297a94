package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google sign-in (a sign-in service, not served here). The sign-in intent is answered by
 * the sign-in host: a result Intent with the extras "email" and "displayName" is a signed-in account,
 * no account is a failure (status 12501, sign-in cancelled).
 */
public class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String email = data == null ? null : data.getStringExtra("email");
            if (email == null) return new GoogleSignInResult(null, new Status(12501));
            return new GoogleSignInResult(new GoogleSignInAccount(email, data.getStringExtra("displayName")), new Status(0));
        }
    }
}
