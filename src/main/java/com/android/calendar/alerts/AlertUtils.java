package com.android.calendar.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Alarm helpers.
 */
public class AlertUtils {
    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static void scheduleAlarm(Context context, AlarmManager manager, long triggerMillis,
            PendingIntent operation) {
        manager.set(AlarmManager.RTC_WAKEUP, triggerMillis, operation);
    }
}
