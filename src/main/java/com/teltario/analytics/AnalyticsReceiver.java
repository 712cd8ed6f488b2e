/*
 * Keeps a periodic analytics report going: onEnabled sets an inexact repeating alarm that
 * broadcasts ACTION_PERIODICALLY_SUBMIT back to this app, onReceive hands each such broadcast to
 * AnalyticsTracker, and onDisabled cancels the alarm. Both alarm methods build the PendingIntent
 * through alarmIntent, so the cancel matches the alarm that was set.
 */
package com.teltario.analytics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The periodic report: while analytics is on, a daily alarm broadcasts PERIODICALLY_SUBMIT to the
 * app, and this receiver hands it to AnalyticsTracker (the Flurry receiver takes it too).
 */
public class AnalyticsReceiver extends BroadcastReceiver {
    public static final String ACTION_PERIODICALLY_SUBMIT = "com.teltario.calendar.PERIODICALLY_SUBMIT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PERIODICALLY_SUBMIT.equals(intent.getAction())) {
            AnalyticsTracker.sendPeriodicSubmit(context);
        }
    }

    private static PendingIntent alarmIntent(Context context) {
        // Limiting the intent to this app's package keeps other apps from receiving the alarm's
        // broadcast.
        Intent intent = new Intent(ACTION_PERIODICALLY_SUBMIT).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    static void onEnabled(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first report comes about an hour from now, then about once a day; RTC does not wake
        // the device, so a due alarm waits until the device is awake.
        alarms.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_DAY, alarmIntent(context));
    }

    static void onDisabled(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(alarmIntent(context));
    }
}
