/*
 * Reacts to a package-install broadcast by checking whether a pending order is saved under
 * ordernum in the userdata preferences. If one is, it fetches the task list through SrvClient and
 * finds the matching order. For install tasks it reports the order to the server and stores the
 * package under lastpkg. It then clears ordernum so a later install is not counted again, and
 * opens the new app five seconds later.
 */
package com.solvavik.appcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Прослушиватель появления новых приложений
 */
public class NewAppReceiver extends BroadcastReceiver {
    public String TAG = "NewAppReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            final String pkgname = intent.getData().getEncodedSchemeSpecificPart();
            Log.d(TAG, pkgname+" installed, looking up order");
            SharedPreferences prefs = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            // -1 is the marker for no pending order; every install branch below writes it back.
            int onum = prefs.getInt("ordernum", -1);
            //Если не было намерения установить данное приложение
            if (onum==-1) {
                Log.d(TAG, "Order not found");
            }
            //Если было намерение установить приложение
            else {
                SrvClient cl = new SrvClient(context);
                cl.email=prefs.getString("email", "");
                ArrayList<CheatTask> tasks = cl.getTasks();
                // Plain install tasks pass both ifs below: they are first reported as completed,
                // then recorded and launched. The don't-remove variants are only reported as
                // installed, together with the package name.
                for (CheatTask ct:tasks) {
                    if (ct.orderNum==onum) {
                        if ((ct.todo == CheatTask.TODO_INSTALL_APP)||(ct.todo == CheatTask.TODO_INSTALL_ONE_OF)) {
                            Log.d(TAG, "Marking order #"+onum+" as completed");
                            cl.sendCompleted(onum);
                            prefs.edit().putInt("ordernum", -1).commit();
                        }
                        if ((ct.todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE)||(ct.todo == CheatTask.TODO_INSTALL_ONE_OF_DONTREMOVE)
                                ||(ct.todo == CheatTask.TODO_INSTALL_APP)||(ct.todo == CheatTask.TODO_INSTALL_ONE_OF)) {
                            prefs.edit().putString("lastpkg", pkgname).commit();
                            if ((ct.todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE)||(ct.todo == CheatTask.TODO_INSTALL_ONE_OF_DONTREMOVE)) {
                                Log.d(TAG, "Marking order #"+onum+" as installed, but not completed");
                                cl.sendInstalled(onum, pkgname);
                            }
                            prefs.edit().putInt("ordernum", -1).commit();
                            try {
                                // The timer thread fires once after 5000 ms and cancels itself so
                                // the thread ends. It then starts the app's launch activity with
                                // FLAG_ACTIVITY_NEW_TASK, which is required because the receiver's
                                // context is not an activity. A package without a launch intent
                                // yields null and is skipped.
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        Intent li = context.getPackageManager().getLaunchIntentForPackage(pkgname);
                                        if (li != null) context.startActivity(li.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    }
                                }, 5000);
                            }
                            catch (Exception e) {

                            }
                        }
                    }
                }
            }
        }
    }
}
