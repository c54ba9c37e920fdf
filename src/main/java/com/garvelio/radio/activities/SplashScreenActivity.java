/*
 * Shows a full-screen splash, resets the "finish", "data", "hours" and "min" preferences, and
 * after a delay passes the stream URL to HomeActivity, which finishes this activity. The delay is
 * one second online and two seconds offline; the launch happens either way. A connectivity
 * receiver shows a non-cancelable dialog while offline and recreates the activity when the network
 * returns. onDestroy drops any launch still pending.
 */
package com.garvelio.radio.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.gospelidea.tiempodepaz.R;

import v4.LocaleHelper;
import v4.PreferenceHelper;

public class SplashScreenActivity extends AppCompatActivity {

    private String streamUrl;

    private boolean finishRequested = false;
    private boolean retryRequested = false;
    private boolean launchPending = false;

    private AlertDialog noInternetDialog;
    private final Handler handler = new Handler();
    private final String logTag = "DBG " + this.getClass().getSimpleName();

    private void resetFlags() {
        finishRequested = false;
        retryRequested = false;
        launchPending = false;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Dismissing any earlier dialog keeps repeated loss broadcasts from stacking dialogs.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.lost_internet));
        builder.setMessage(getString(R.string.no_internet));
        builder.setCancelable(false);
        if (noInternetDialog != null) noInternetDialog.dismiss();
        noInternetDialog = builder.create();
        noInternetDialog.show();
    }

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isNetworkAvailable()) {
                showNoInternetDialog();
            } else {
                if (noInternetDialog != null) {
                    if (noInternetDialog.isShowing()) {
                        noInternetDialog.dismiss();
                        // recreate() runs onDestroy, which removes the pending launch, and then
                        // onCreate, which schedules a new one with the online delay.
                        recreate();
                    }
                    noInternetDialog = null;
                }
            }
        }
    };

    // Configura con LocaleHelper el idioma por defecto en "es"
    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(LocaleHelper.wrap(newBase));
        LocaleHelper.setLocale(this, "es");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        resetFlags();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//Pantalla de Carga siempre en PANTALLA COMPLETA
        // Reset on every splash start, so the values from the previous session are cleared before
        // HomeActivity opens.
        PreferenceHelper.putBoolean(getApplicationContext(), "finish", false);
        PreferenceHelper.putString(getApplicationContext(), "data", "");
        PreferenceHelper.putString(getApplicationContext(), "hours", "");
        PreferenceHelper.putString(getApplicationContext(), "min", "");

        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Online waits 1000 ms and offline 2000 ms; both runnables launch HomeActivity with the
        // same URL.
        if (isNetworkAvailable()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    streamUrl = "http://audio.example:8030";
                    // This object only carries the call: startWithStream stores the static URL and
                    // starts the real HomeActivity through an intent.
                    HomeActivity homeactivity = new HomeActivity();
                    homeactivity.startWithStream(SplashScreenActivity.this, streamUrl);
                }
            }, 1000);
            Log.d(logTag, "Red Disponible ");
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    streamUrl = "http://audio.example:8030";
                    HomeActivity homeactivity = new HomeActivity();
                    homeactivity.startWithStream(SplashScreenActivity.this, streamUrl);
                }
            }, 2000);
            Log.d(logTag, "red no disponible ");
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window does not leak, and a launch
        // still pending is dropped. unregisterReceiver pairs with the registration in onCreate.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (noInternetDialog != null) {
            if (noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
            noInternetDialog = null;
        }
        unregisterReceiver(networkReceiver);
    }
}
