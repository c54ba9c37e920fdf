/*
 * Turns a received broadcast into a status-bar reminder. onReceive builds the reminder text from
 * an optional show-name extra and stores it in the message field, then showReminder reads that
 * field. showReminder builds a notification that opens the splash screen and passes it to
 * postNotification.
 */
package com.garvelio.radio.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.gospelidea.tiempodepaz.R;
import com.garvelio.radio.activities.SplashScreenActivity;

public class ReminderReceiver extends BroadcastReceiver {

    /**
     * Stays empty unless the intent carries a show name, so the notification then shows blank body
     * text rather than null.
     */
    private String message = "";

    private static void postNotification(Context context, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new reminder replace any one still showing instead of
        // stacking.
        nm.notify(1, notification);
    }

    public void showReminder(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.playstore_icon);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        try{
            Intent mainIntent = new Intent(context, SplashScreenActivity.class);
            // CLEAR_TASK with NEW_TASK starts the app fresh at the splash screen, dropping any
            // existing task; NEW_TASK is needed to start an activity from a non-activity context.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setAction(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // show notification
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);

            postNotification(context, new NotificationCompat.Builder(context).setColor(Color.WHITE)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Radio")
                    .setContentText(message)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setLargeIcon(icon)
                    .setSound(soundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build());
        }catch (Exception e) {
            // Any failure while building or posting is only logged, so that broadcast ends without
            // a notification.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.hasExtra("showName")){
            // For example, showName "Morning Praise" gives "It's time to start Morning Praise."
            message = "It's time to start " + intent.getExtras().getString("showName","") +".";
        }
        showReminder(context);

    }

}
