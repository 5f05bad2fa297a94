/*
 * Polls the server every ten minutes on a background thread, but only once a user email is stored.
 * Each pass fetches tasks through SrvClient and posts a notice when the server's refresh timestamp
 * differs from the one saved under refreshed. It also settles tasks with progress 2: if the
 * package is still installed and more than an hour has passed since progressed, the order is
 * reported completed; if the package is gone, the order is reset. START_STICKY asks the system to
 * restart the service after it is killed, and BootupReceiver starts it again after a reboot.
 */
package com.solvavik.appcenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.Date;

/**
 * Сервис, проверяющий, не закончил ли пользователь выполнение задания и посылающий пуш-уведомление об этом
 */
public class NotifService extends Service {
    public ArrayList<CheatTask> previousTasks; //Предыдущий список заданий
    public Date lastNotif;                 //Время последнего уведомления
    public Date lastNotifRef;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Network calls cannot run on the main thread, so the whole polling loop lives in a new
        // thread; each onStartCommand call starts another such thread.
        new Thread() {
            public void run() {
                lastNotif=new Date(0);
                final SharedPreferences pref = getSharedPreferences("userdata", MODE_PRIVATE);
                // Without a stored email there is nothing to poll, so the thread ends at once.
                if (pref.contains("email")) {
                    //Каждые 10 минут получаем список заданий и проверяем задания, находящиеся на проверке
                    final SrvClient cl = new SrvClient(getApplicationContext());
                    cl.email = pref.getString("email", "");
                    while (true) {
                        try {
                            ArrayList<CheatTask> tasks = cl.getTasks();
                            //Исключение, если не удалось получить время
                            long l = cl.getTime() - cl.refreshed.getTime();
                            // -1 marks the first pass, which has no saved timestamp; that pass
                            // stores the value at its end without notifying. On later passes, any
                            // change in the server timestamp triggers a notice.
                            long last = pref.getLong("refreshed", -1);

                            if ((cl.refreshed.getTime() != last) && (last != -1))
                            {
                                //Список заданий на сервере обновился
                                notifyRefreshed();
                            }

                            for (CheatTask ct : tasks) {
                                if (ct.progress == 2) {
                                    // Age of the current progress state in milliseconds. For
                                    // example, progressed 65 minutes before cl.getTime() gives
                                    // 3,900,000, which is above the 3,600,000 limit, so the order
                                    // is completed. With ten-minute polling, completion can come
                                    // up to ten minutes after the hour.
                                    long diff = cl.getTime() - ct.progressed.getTime();
                                    if (hasPackage(ct.pkgname)) {
                                        //Приложение все еще установлено
                                        if (diff > 60 * 60 * 1000)
                                        //Приложение не удалялось больше часа - задание выполнено
                                        {
                                            cl.sendCompleted(ct.orderNum);
                                            notifyCompleted();
                                        }
                                    }
                                    else
                                    //Пользователь удалил приложение. ничего страшного! просто вернем в исходное положение
                                    {
                                        cl.sendReset(ct.orderNum);
                                    }
                                }
                            }
                            pref.edit().putLong("refreshed", cl.refreshed.getTime()).commit();

                            previousTasks = tasks;
                        } catch (Exception e) {}
                        try {
                            // The thread sleeps ten minutes after every pass, failed or not, so an
                            // outage is retried at the same rate.
                            Thread.sleep(10*60 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }.start();
        return START_STICKY;
    }

    /**
     * Asks PackageManager for the package with no flags; NameNotFoundException is the only outcome
     * treated as absent, and every other result counts as installed.
     */
    public Boolean hasPackage(String pkgname) {
        Boolean r = true;
        try {
            getPackageManager().getPackageInfo(pkgname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            r = false;
        }
        return r;
    }

    /**
     * Stamps lastNotif, then posts only when the paused flag in userdata is true. The fixed id 0
     * makes a newer refresh notice replace an older one instead of stacking, and id 1 in
     * notifyCompleted keeps the two kinds apart.
     */
    public void notifyRefreshed() {
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        lastNotif = new Date();
        if (prefs.getBoolean("paused", false)) {
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(getResources().getString(R.string.refreshedtitle))
                            .setContentText(getResources().getString(R.string.refreshedtext));
            Intent resultIntent = new Intent(this, MainActivity.class);
            // The back stack built from MainActivity's declared parent makes a tap open
            // MainActivity with proper Back navigation. FLAG_UPDATE_CURRENT updates an existing
            // pending intent with request code 0 instead of creating a new one.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setAutoCancel(true);
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(0, mBuilder.build());
        }
    }

    /**
     * Builds the same kind of notice as notifyRefreshed, but always posts it regardless of paused,
     * under id 1. Because the id is fixed, completing several orders in one pass leaves a single
     * notice.
     */
    public void notifyCompleted() {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.completedtitle))
                        .setContentText(getResources().getString(R.string.completedtext));
        Intent resultIntent = new Intent(this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(1, mBuilder.build());
    }
}
