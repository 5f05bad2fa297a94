package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.atomic.AtomicReference;

import appserver.AppServer;

public class BackgroundTest extends AppTestBase {
    static final String EMAIL = "ida@example.com";

    @Test
    public void serviceNotifiesChangedListCompletesKeptAppsAndResetsRemovedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("email", EMAIL).putLong("refreshed", 1).putBoolean("paused", true).commit();
        AppServer.Account a = server.account(EMAIL);
        a.progress.put(3, 2);
        a.progressed.put(3, System.currentTimeMillis() - 61 * 60 * 1000);
        a.progress.put(5, 2);
        a.progressed.put(5, System.currentTimeMillis() - 61 * 60 * 1000);
        installApp("com.example.game");
        Robolectric.buildService(NotifService.class).create().startCommand(0, 1);
        waitFor(() -> prefs().getLong("refreshed", 1) != 1);
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(app.getString(R.string.refreshedtitle), shadowOf(nm.getNotification(0)).getContentTitle());
        assertEquals(app.getString(R.string.completedtitle), shadowOf(nm.getNotification(1)).getContentTitle());
        assertTrue(a.done.contains(3));
        assertEquals("3.0", balanceOnServer(EMAIL));
        assertFalse(a.done.contains(5));
        assertEquals(0, (int) a.progress.get(5));
    }

    /** Robolectric registers the manifest's receivers without their data scheme, so the broadcast goes straight to the receiver that the manifest registers for it */
    void installed(String pkg) {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(added))
            r.onReceive(RuntimeEnvironment.getApplication(), added);
    }

    @Test
    public void appInstalledForTheOrderIsReportedAndOpened() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        installApp("com.example.game");
        prefs().edit().putString("email", EMAIL).putInt("ordernum", 5).commit();
        installed("com.example.app");    //no launcher activity: nothing to open
        assertTrue(server.account(EMAIL).done.contains(5));
        assertEquals("2.0", balanceOnServer(EMAIL));
        prefs().edit().putInt("ordernum", 3).commit();
        installed("com.example.game");
        assertEquals(1, (int) server.account(EMAIL).progress.get(3));
        assertEquals("com.example.game", prefs().getString("lastpkg", ""));
        assertEquals(-1, prefs().getInt("ordernum", 0));
        Thread.sleep(5500);
        idle();
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(crash.get());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.game", opened.getComponent().getPackageName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
