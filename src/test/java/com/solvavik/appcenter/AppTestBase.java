package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** Starts the server stand-in and the app as a user does, and signs in through the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public AppServer server;
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(new File("stubs/orders.tsv")).start(8765);
        //A device always has an ANDROID_ID; Robolectric leaves it unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Answers the pending sign-in request with the account, or with none for a failed sign-in */
    public void answerSignIn(String email) {
        ShadowActivity sa = shadowOf(activity);
        ShadowActivity.IntentForResult req = sa.getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", req.intent.getAction());
        Intent answer = new Intent();
        if (email != null) answer.putExtra("email", email).putExtra("displayName", "User " + email);
        sa.receiveResult(req.intent, Activity.RESULT_OK, answer);
    }

    public MainActivity signedIn(String email) {
        start();
        activity.rand.setSeed(1);
        answerSignIn(email);
        waitFor(() -> orderList().getAdapter() != null);
        return activity;
    }

    public ListView orderList() {
        return (ListView) activity.findViewById(R.id.orderlist);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void clickOrder(int orderNum) {
        ListView list = orderList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            OrderAdapter a = (OrderAdapter) list.getAdapter();
            if (a.tasks.get(i).orderNum == orderNum) {
                list.performItemClick(a.getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        fail("no order " + orderNum);
    }

    public void clickDrawer(int position) {
        ListView list = activity.drwRes.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    public static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    public static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static void clickDialog(int which) {
        ((AlertDialog) latestDialog()).getButton(which).performClick();
        idle();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    /** Installs an app with a launcher activity on the device */
    public static void installApp(String pkg) throws Exception {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        spm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(main, filter);
    }

    public String balanceOnServer(String email) {
        return String.valueOf(server.account(email).balance);
    }
}
