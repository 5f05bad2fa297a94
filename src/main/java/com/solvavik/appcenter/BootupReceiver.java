/*
 * Starts NotifService on any broadcast it receives; onReceive never checks the intent action, so
 * the restart case the class doc names is left to whatever broadcasts the receiver is registered
 * for.
 */
package com.solvavik.appcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Приемник, запускающий сервис уведомлений после перезапуска телефона
 */
public class BootupReceiver extends BroadcastReceiver {
    public String TAG = "BootupReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Starting notification service");
        context.startService(new Intent(context, NotifService.class));
    }
}
