/*
 * Wraps the alarm service: scheduleMidnightUpdate computes the next local midnight and hands a
 * broadcast PendingIntent to scheduleAlarm, which sets an RTC_WAKEUP alarm for that wall-clock
 * time.
 */
package com.android.calendar.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

/**
 * Alarm helpers.
 */
public class AlertUtils {
    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static final String ACTION_MIDNIGHT_UPDATE = "asuscalendar.intent.action.MIDNIGHT_UPDATE";

    /** Sets the alarm that broadcasts MIDNIGHT_UPDATE to the app at the next local midnight. */
    public static void scheduleMidnightUpdate(Context context) {
        Time midnight = new Time();
        midnight.setToNow();
        // Tomorrow at 00:00:00; normalize rolls the day over, so 31 January becomes 1 February and
        // 31 December becomes 1 January of the next year.
        midnight.set(0, 0, 0, midnight.monthDay + 1, midnight.month, midnight.year);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeat calls reuse one PendingIntent, so
        // the new alarm replaces the pending one instead of adding another.
        Intent intent = new Intent(ACTION_MIDNIGHT_UPDATE).setPackage(context.getPackageName());
        scheduleAlarm(context, getAlarmManager(context), midnight.normalize(true),
                PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public static void scheduleAlarm(Context context, AlarmManager manager, long triggerMillis,
            PendingIntent operation) {
        manager.set(AlarmManager.RTC_WAKEUP, triggerMillis, operation);
    }
}
