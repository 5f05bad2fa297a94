package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

public class SignInTest extends AppTestBase {
    TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    @Test
    public void signedInAccountSeesBalanceOrdersAndDaysLeft() {
        server.account("ann@example.com").balance = 12.5f;
        signedIn("ann@example.com");
        assertEquals("AppCenter       Баланс: 12.5 ₽", activity.getTitle().toString());
        assertEquals("Баланс: 12.5 ₽", ((TextView) activity.drwRes.getHeader().findViewById(R.id.bal)).getText().toString());
        assertEquals("User ann@example.com", ((TextView) activity.drwRes.getHeader().findViewById(R.id.account)).getText().toString());
        assertEquals(7, orderList().getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.orders).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.login).getVisibility());
        assertEquals(0, activity.page);
        assertTrue(dialogMessage(), dialogMessage().contains("Осталось 7 дней"));
    }

    @Test
    public void sevenFullDaysGiveTheBonusOnce() {
        AppServer.Account a = server.account("bob@example.com");
        for (int n = 2; n <= 7; n++) a.done.add(n);
        for (long d = 1; d < 7; d++) a.fullDays.add(AppServer.today() - d);
        signedIn("bob@example.com");
        assertEquals(1, orderList().getAdapter().getCount());
        assertTrue(dialogMessage().startsWith("Вы выполняли все задания 7 дней подряд"));
        assertEquals("15.0", balanceOnServer("bob@example.com"));
        assertEquals("OK", activity.scl.login());
    }

    @Test
    public void noOrderLeftSaysSo() throws Exception {
        for (int n = 1; n <= 7; n++) server.account("cat@example.com").done.add(n);
        signedIn("cat@example.com");
        assertEquals(0, orderList().getAdapter().getCount());
        assertEquals(activity.getString(R.string.youcmpl), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSignInShowsLoginPageAndRetryAsksAgain() {
        start();
        answerSignIn(null);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
        assertEquals(activity.getString(R.string.couldntlogin), text(R.id.loginstatus).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retrybtn).getVisibility());
        activity.findViewById(R.id.retrybtn).performClick();
        answerSignIn("dan@example.com");
        waitFor(() -> orderList().getAdapter() != null);
        assertTrue(activity.loggedin);
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        start();
        answerSignIn("no-email");
        waitFor(() -> text(R.id.loginstatus).getText().toString().startsWith("Неверный e-mail"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retrybtn).getVisibility());
        assertEquals(false, activity.loggedin);
    }
}
