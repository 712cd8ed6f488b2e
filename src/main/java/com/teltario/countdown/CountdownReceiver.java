/*
 * Decides whether a broadcast should reach CountdownService and, if so, forwards an explicit copy
 * of it. Nothing happens in restricted mode until the restriction is accepted, or while any
 * required permission is missing.
 */
package com.teltario.countdown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarApplication;
import com.android.calendar.CalendarInitializer;
import com.android.calendar.Logger2;
import com.teltario.calendar.permission.PermissionHelper;

import java.util.List;

public class CountdownReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(BitmapUtils.isRestrictedMode() && !CalendarApplication.restrictionAccepted)
            return;

        List<String> deniedPermissionList = PermissionHelper.getMissingPermissions(context, PermissionHelper.REQUIRED_PERMISSIONS);

        if (deniedPermissionList.size() > 0) {
            return;
        }

        Log.d("CountdownReceiver", ">>>>> CountdownReceiver.onReceive is passed");
        // These two preference checks decide, together with the action, whether the broadcast is
        // forwarded.
        boolean isInitCountdownPrefs = CountdownUtils.hasCountdownNotification(context);
        boolean hasCountdown = CountdownUtils.isCountdownNotificationShown(context);
        Logger2.d("CountdownReceiver", "%> " + intent.toString() + ", already has countdown: " + hasCountdown + ", isInitCountdownPrefs: " + isInitCountdownPrefs);

        String action = intent.getAction();
        // Forwards when the first flag is false, when the second is true, or for the four listed
        // actions. Any other action with the first flag true and the second false is dropped.
        if (!isInitCountdownPrefs || hasCountdown ||
                "android.intent.action.BOOT_COMPLETED".equals(action) ||
                "android.intent.action.MY_PACKAGE_REPLACED".equals(action) ||
                "asuscalendar.intent.action.COUNTDOWN_CHANGED".equals(action) ||
                "android.intent.action.PROVIDER_CHANGED".equals(action)) {
            if (!CalendarInitializer.initialized) {
                CalendarInitializer.getInstance(context).updateAsusServices();
            }

            // The copy keeps the action, data and extras, and setClass sends it to the service.
            Intent countdownIntent = new Intent(intent);
            countdownIntent.setClass(context, CountdownService.class);
            context.startService(countdownIntent);
        }
    }
}
