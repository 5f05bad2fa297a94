package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

/**
 * Stand-in for the VK SDK (a sign-in service). login asks VK's login screen for a result; its answer
 * carries the extra "access_token", or is cancelled.
 */
public class VKSdk {
    public static final int LOGIN_REQUEST = 0x564b;

    public static void initialize(Context context) {
    }

    public static void login(Activity activity, String... scope) {
        activity.startActivityForResult(new Intent("com.vk.sdk.LOGIN"), LOGIN_REQUEST);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != LOGIN_REQUEST) return false;
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null)
            callback.onResult(new VKAccessToken(data.getStringExtra("access_token")));
        else callback.onError(new VKError());
        return true;
    }
}
