/*
 * Initializes the VK SDK and Yandex Metrica analytics with activity auto-tracking once per process
 * start, and keeps a last-package string that setLastPkg assigns.
 */
package com.solvavik.appcenter;

import android.app.Application;

import com.vk.sdk.VKSdk;
import com.yandex.metrica.YandexMetrica;

public class MyApp extends Application {
    public String lastPkg;

    public void onCreate() {
        super.onCreate();

        VKSdk.initialize(this);

        YandexMetrica.activate(getApplicationContext(), "YOUR_YANDEX_METRICA_API_KEY");
        YandexMetrica.enableActivityAutoTracking(this);
    }

    public void setLastPkg(String pn) {
        lastPkg=pn;
    }
}
