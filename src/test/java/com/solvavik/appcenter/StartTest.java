package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.appnext.appnextsdk.AppnextTrack;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {
    @Test
    public void startSetsUpDrawerAdsAndTrackingOnceAndAsksForSignIn() {
        int tracked = AppnextTrack.tracked;
        start();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(6, activity.drwRes.getListView().getAdapter().getCount());
        assertNotNull(activity.drwRes.getHeader().findViewById(R.id.bal));
        assertNotNull(SupersonicFactory.getInstance().offerwallListener);
        assertEquals(tracked + 1, AppnextTrack.tracked);
        answerSignIn("eve@example.com");
        start();
        assertEquals(tracked + 1, AppnextTrack.tracked);
    }

    @Test
    public void drawerBeforeSignInSaysNotLoggedIn() {
        start();
        clickDrawer(2);
        assertEquals(activity.getString(R.string.notloggedin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bootStartsTheService() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotifService.class.getName(), started.getComponent().getClassName());
    }
}
