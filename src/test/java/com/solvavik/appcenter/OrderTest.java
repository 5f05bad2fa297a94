package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.display.sdk.Controller;

public class OrderTest extends AppTestBase {
    static final String EMAIL = "fay@example.com";

    MainActivity signedInPastCatcut() {
        server.account(EMAIL).done.add(1);
        signedIn(EMAIL);
        latestDialog().dismiss();
        return activity;
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Leaves the app, lets what happens meanwhile happen, and comes back */
    void leaveAndComeBack(Runnable meanwhile) {
        controller.pause().stop();
        meanwhile.run();
        controller.restart().resume();
        idle();
    }

    @Test
    public void catcutOrdersComeFirst() {
        signedIn(EMAIL);
        clickOrder(2);
        assertEquals("Для выполнения этого задания сначала нужно выполнить №1.", dialogMessage());
        assertFalse(server.account(EMAIL).done.contains(2));
    }

    @Test
    public void playLinkOpensMarketAndBackRefreshes() throws Exception {
        signedInPastCatcut();
        clickOrder(5);
        assertEquals("market://details?id=com.example.app", nextStarted().getDataString());
        leaveAndComeBack(() -> {
            assertEquals(5, prefs().getInt("ordernum", -1));
            server.account(EMAIL).balance = 4;
            server.account(EMAIL).done.add(2);
        });
        assertEquals("AppCenter       Баланс: 4.0 ₽", activity.getTitle().toString());
        assertEquals(5, orderList().getAdapter().getCount());
        assertNull(activity.currTask);
    }

    @Test
    public void vkLinkAsksForLoginThenOpensAndCompletes() {
        signedInPastCatcut();
        clickOrder(4);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.vk.sdk.LOGIN", login.intent.getAction());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "vk-token"));
        assertFalse(server.account(EMAIL).done.contains(4));
        clickOrder(4);
        assertEquals("https://vk.com/wall-1_1", nextStarted().getDataString());
        assertTrue(server.account(EMAIL).done.contains(4));
        assertEquals("0.3", balanceOnServer(EMAIL));
    }

    @Test
    public void viewOrderCompletesTwoSecondsAfterTheAdShows() {
        signedInPastCatcut();
        Controller.getInstance().listener.onAdShown("placement");    //no order under way: nothing to complete
        clickOrder(2);
        assertFalse(server.account(EMAIL).done.contains(2));
        waitFor(() -> orderList().getAdapter().getCount() == 5);
        assertEquals("0.1", balanceOnServer(EMAIL));
    }

    @Test
    public void viewAndClickOrderCompletesOnTheAdsClick() {
        signedInPastCatcut();
        clickOrder(7);
        assertFalse(server.account(EMAIL).done.contains(7));
        Controller.getInstance().listener.onAdClick("placement");
        idle();
        assertTrue(server.account(EMAIL).done.contains(7));
        assertEquals(5, orderList().getAdapter().getCount());
    }

    @Test
    public void installAndKeepShowsInstructionsWaitsAndReports() {
        signedInPastCatcut();
        clickOrder(3);
        assertTrue(dialogMessage().startsWith("1. Установите приложение"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, activity.currTask.orderNum);
        activity.currTask = null;
        activity.lastClick = System.currentTimeMillis();
        clickOrder(3);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Подождите "));
        assertNull(activity.currTask);
        clickOrder(3);
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(server.account(EMAIL).done.contains(3));
        assertEquals(5, orderList().getAdapter().getCount());
        assertEquals("0.0", balanceOnServer(EMAIL));
    }

    @Test
    public void installedAppIsOpenedAndReportedAfterFifteenSeconds() throws Exception {
        server.account(EMAIL).progress.put(3, 1);
        installApp("com.example.game");
        signedInPastCatcut();
        clickOrder(3);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("com.example.game", nextStarted().getComponent().getPackageName());
        leaveAndComeBack(() -> prefs().edit().putLong("opened", prefs().getLong("opened", 0) - 14000).commit());
        assertEquals("Вы открыли приложение, но не провели в нем 15 секунд. Попробуйте еще раз.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) server.account(EMAIL).progress.get(3));
        clickOrder(3);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        leaveAndComeBack(() -> prefs().edit().putLong("opened", System.currentTimeMillis() - 15000).commit());
        assertEquals(2, (int) server.account(EMAIL).progress.get(3));
    }

    @Test
    public void openingAnAppThatIsGoneResetsTheOrder() {
        server.account(EMAIL).progress.put(3, 1);
        signedInPastCatcut();
        clickOrder(3);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Приложение не установлено!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) server.account(EMAIL).progress.get(3));
    }

    @Test
    public void rateShowsDialogOpensMarketOfTheLinkedAppAndCompletes() {
        signedInPastCatcut();
        clickOrder(6);
        assertTrue(dialogMessage().startsWith("Перейдите в Google Play и поставьте 5 звезд"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.rated", nextStarted().getDataString());
        assertEquals("1.0", balanceOnServer(EMAIL));
    }
}
