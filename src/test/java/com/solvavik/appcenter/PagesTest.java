package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTestBase {
    static final String EMAIL = "gus@example.com";

    String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    PayActivity payWith(int method) {
        ListView methods = (ListView) activity.findViewById(R.id.methodlist);
        methods.performItemClick(methods.getAdapter().getView(method, null, methods), method, method);
        Intent it = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(PayActivity.class, it).setup().get();
    }

    @Test
    public void withdrawalSendsThePayoutWithinTheBalance() {
        server.account(EMAIL).balance = 10;
        signedIn(EMAIL);
        clickDrawer(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wd).getVisibility());
        assertEquals("Баланс: 10.0 ₽", text(activity, R.id.wdbal));
        assertEquals(5, ((ListView) activity.findViewById(R.id.methodlist)).getAdapter().getCount());
        PayActivity pay = payWith(0);
        assertEquals("Способ вывода: wm", text(pay, R.id.paymethod));
        pay.findViewById(R.id.paybtn).performClick();
        assertEquals("Укажите кошелек или номер телефона", text(pay, R.id.payresult));
        assertEquals("10.0", balanceOnServer(EMAIL));
        ((EditText) pay.findViewById(R.id.payto)).setText("Z123456789012");
        pay.findViewById(R.id.paybtn).performClick();
        assertTrue(pay.isFinishing());
        assertEquals("0.0", balanceOnServer(EMAIL));
        assertEquals("wm Z123456789012 10.0", server.account(EMAIL).payouts.get(0));
        PayActivity again = payWith(4);
        ((EditText) again.findViewById(R.id.payto)).setText("+79001234567");
        again.findViewById(R.id.paybtn).performClick();
        assertTrue(text(again, R.id.payresult).startsWith("Недостаточно средств"));
    }

    @Test
    public void referralPageShowsOwnCode() {
        signedIn(EMAIL);
        clickDrawer(3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refer).getVisibility());
        assertEquals(server.account(EMAIL).code, text(activity, R.id.selfcode));
    }

    void apply(String code) {
        ((EditText) activity.findViewById(R.id.codeentered)).setText(code);
        activity.findViewById(R.id.applybtn).performClick();
    }

    @Test
    public void friendsCodeAppliesOnceAndOwnWrongOrEmptyAreRefused() {
        String friend = server.account("friend@example.com").code;
        signedIn(EMAIL);
        clickDrawer(4);
        assertEquals(activity.getString(R.string.entcodedesc), text(activity, R.id.entcodedesctv));
        for (String bad : new String[]{server.account(EMAIL).code, "R9999", ""}) {
            apply(bad);
            assertEquals("Код неверный или попытка ввести свой код", ShadowToast.getTextOfLatestToast());
        }
        apply(friend);
        assertEquals("Код успешно применен", ShadowToast.getTextOfLatestToast());
        assertEquals(friend, server.account(EMAIL).applied);
        clickDrawer(1);
        clickDrawer(4);
        assertEquals(activity.getString(R.string.entcodealready), text(activity, R.id.entcodedesctv));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.applybtn).getVisibility());
    }

    @Test
    public void helpPage() {
        signedIn(EMAIL);
        clickDrawer(5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.help).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.orders).getVisibility());
        assertEquals("Помощь", activity.getTitle().toString());
    }
}
