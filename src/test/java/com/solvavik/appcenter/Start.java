package com.solvavik.appcenter;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * Not a test: the README's start command. It starts the server stand-in and the app as a user does,
 * signs in as -Daccount=... through the sign-in stand-in, and prints what the main window shows.
 */
public class Start extends AppTestBase {
    @Test
    public void run() {
        signedIn(System.getProperty("account", "user@example.com"));
        System.out.println("Title:   " + activity.getTitle());
        System.out.println("Drawer:  " + ((TextView) activity.drwRes.getHeader().findViewById(R.id.account)).getText()
                + ", " + ((TextView) activity.drwRes.getHeader().findViewById(R.id.bal)).getText());
        ListView list = orderList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.label)).getText() + "   " + ((TextView) row.findViewById(R.id.todo)).getText());
        }
    }
}
