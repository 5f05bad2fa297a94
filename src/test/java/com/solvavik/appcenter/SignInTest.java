package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class SignInTest extends AppTestBase {
    @Test
    public void signedInAccountSeesBalanceAndOrders() {
        server.account("ann@example.com").balance = 12.5f;
        signedIn("ann@example.com");
        assertEquals("AppCenter       Баланс: 12.5 ₽", activity.getTitle().toString());
        assertEquals("Баланс: 12.5 ₽", ((TextView) activity.drwRes.getHeader().findViewById(R.id.bal)).getText().toString());
        assertEquals(6, orderList().getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.orders).getVisibility());
        assertEquals(0, activity.page);
    }
}
