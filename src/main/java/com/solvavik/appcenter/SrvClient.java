package com.solvavik.appcenter;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

/**
 * Клиент сервера приложения. Каждый запрос - GET вида "/команда?email=...&...", ответ - текст.
 * Android не дает ходить в сеть из главного потока, поэтому запрос идет в отдельном потоке, которого вызов ждет.
 */
public class SrvClient {
    public String TAG = "SrvClient";
    public Context ctx;
    public String email = "";
    public boolean error = false;          //Последний запрос не удался
    public Date refreshed = new Date(0);   //Когда список заданий на сервере последний раз изменился

    public SrvClient(Context c) {
        ctx = c;
    }

    public String request(final String path) {
        final String[] res = new String[1];
        Thread thr = new Thread() {
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(ctx.getResources().getString(R.string.server) + path).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = in.readLine()) != null) sb.append(line).append('\n');
                    in.close();
                    res[0] = sb.toString().trim();
                } catch (Exception e) {
                    Log.e(TAG, "Request " + path + " failed: " + e);
                }
            }
        };
        thr.start();
        try {
            thr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (res[0] == null) error = true;
        return res[0];
    }

    //Запрос от имени текущего аккаунта
    public String ask(String cmd, String params) {
        return request("/" + cmd + "?email=" + enc(email) + params);
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public String login() {
        String r = ask("login", "&dev=" + enc(getDeviceID()));
        return r == null ? ctx.getResources().getString(R.string.srverror) : r;
    }

    public int getDaysLeft() {
        try {
            return Integer.parseInt(ask("daysleft", ""));
        } catch (Exception e) {
            return 7;
        }
    }

    public float getBalance() {
        return Float.parseFloat(ask("balance", ""));
    }

    //Первая строка ответа - время изменения списка, далее задания: номер, что сделать, пакет, ссылка, сеть, цена, прогресс, время прогресса
    public ArrayList<CheatTask> getTasks() {
        ArrayList<CheatTask> tasks = new ArrayList<CheatTask>();
        String r = ask("tasks", "");
        if (r == null) return tasks;
        String[] lines = r.split("\n");
        refreshed = new Date(Long.parseLong(lines[0]));
        for (int i = 1; i < lines.length; i++) {
            String[] f = lines[i].split("\t", -1);
            CheatTask ct = new CheatTask();
            ct.orderNum = Integer.parseInt(f[0]);
            ct.todo = Integer.parseInt(f[1]);
            ct.pkgname = f[2];
            ct.link = f[3];
            ct.adnet = f[4];
            ct.cost = Float.parseFloat(f[5]);
            ct.progress = Integer.parseInt(f[6]);
            ct.progressed = new Date(Long.parseLong(f[7]));
            tasks.add(ct);
        }
        return tasks;
    }

    //Время сервера; исключение, если его не удалось получить
    public long getTime() {
        return Long.parseLong(request("/time"));
    }

    public void sendCompleted(int orderNum) {
        ask("completed", "&order=" + orderNum);
    }

    public void sendInstalled(int orderNum, String pkgname) {
        ask("installed", "&order=" + orderNum + "&pkg=" + enc(pkgname));
    }

    public void sendOpened(int orderNum, String pkgname) {
        ask("opened", "&order=" + orderNum + "&pkg=" + enc(pkgname));
    }

    public void sendReset(int orderNum) {
        ask("reset", "&order=" + orderNum);
    }

    public void report(CheatTask task) {
        ask("report", "&order=" + task.orderNum);
    }

    public boolean tracking() {
        return "1".equals(request("/tracking?dev=" + enc(getDeviceID())));
    }

    public String getSelfCode() {
        return ask("selfcode", "");
    }

    public boolean isApplied() {
        return "1".equals(ask("applied", ""));
    }

    public Boolean applyCode(String code) {
        return "OK".equals(ask("apply", "&code=" + enc(code)));
    }

    public String getDeviceID() {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
