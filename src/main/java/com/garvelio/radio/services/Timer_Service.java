package com.garvelio.radio.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Calendar;

/**
 * The sleep timer. It counts down to the start time stored under "data" (HH:mm:ss) plus the
 * minutes stored under "hours", broadcasts COUNTDOWN_BR every second with the time left as
 * HH:mm:ss in "time", and at the end resets the stored timer and stops itself.
 */
public class Timer_Service extends Service {

    public static final String COUNTDOWN_BR = "com.garvelio.radio.countdown_br";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                Intent intent = new Intent(COUNTDOWN_BR);
                intent.putExtra("time", String.format("%02d:%02d:%02d",
                        secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
                sendBroadcast(intent);
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putBoolean("finish", false).putString("data", "")
                        .putString("hours", "").putString("min", "").commit();
                stopSelf();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String[] start = prefs.getString("data", "").split(":");
        String minutes = prefs.getString("hours", "");
        secondsLeft = 0;
        if (start.length == 3 && !minutes.isEmpty()) {
            Calendar now = Calendar.getInstance();
            long nowSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600L + now.get(Calendar.MINUTE) * 60L + now.get(Calendar.SECOND);
            long startSeconds = Long.parseLong(start[0]) * 3600 + Long.parseLong(start[1]) * 60 + Long.parseLong(start[2]);
            // The start is a time of day, so a timer that has run past midnight is still counted.
            long elapsed = (nowSeconds - startSeconds + 86400) % 86400;
            secondsLeft = Math.max(0, Long.parseLong(minutes) * 60 - elapsed);
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
