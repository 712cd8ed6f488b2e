/*
 * Finishes a badge update when the query with token 5 completes. It copies the inherited VIP
 * contact and event-id results into BadgeUpdateService's static fields and broadcasts the VIP
 * badge count unless the clear flag is set. It then schedules an alarm for the earliest end time
 * of a VIP event, asks the month view to refresh and stops the service. It relies on
 * BadgeUpdateService having filled its static context and events list before the query began.
 */
package com.teltario.calendar.badge;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.android.calendar.CalendarEvent;
import com.android.calendar.alerts.AlertUtils;
import com.android.calendar.BitmapUtils;
import com.teltario.contact.ContactQueryHandler;

class BadgeQueryHandler extends ContactQueryHandler {
    private static final String TAG = "nokiaddt";
    private static final String KEY_CLEAR_VIP = "preferences_clear_vip";

    /**
     * Owning service, used to build the alarm intent and stopped once the update is done.
     */
    final BadgeUpdateService service;

    BadgeQueryHandler(BadgeUpdateService service, Context context) {
        super(context);
        this.service = service;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        super.onQueryComplete(token, cookie, cursor);
        // Only the completion carrying token 5 finishes the update; other tokens get only the
        // parent's handling.
        if (token==5){
            BadgeUpdateService.vipContacts = contactsByEmail;
            BadgeUpdateService.vipEventIds = vipEventIds;
            int vipCount = (null == BadgeUpdateService.vipEventIds)?0:BadgeUpdateService.vipEventIds.size();

            boolean clearVIP = BitmapUtils.getSharedPreference(BadgeUpdateService.context, KEY_CLEAR_VIP, false);
            Log.d(TAG, "got clearVIP="+clearVIP);
            // if clear is on, no badge is broadcast
            if(!clearVIP){
                BadgeUpdateService.broadcastBadgeCount(BadgeUpdateService.context, vipCount);
            }
            //get nearest vip event end time
            if (vipCount>0) {
                // Starts at Long.MAX_VALUE so the first matching event sets it; e.g. VIP events
                // ending at 10:00 and 11:00 local give an alarm at 10:00.
                long earliestEndVipEventTime = Long.MAX_VALUE;
                for(CalendarEvent event:BadgeUpdateService.events){
                    if(BadgeUpdateService.vipEventIds.contains((int)event.id)){
                        earliestEndVipEventTime = Math.min(BadgeUpdateService.toLocalMillis(event.endMillis), earliestEndVipEventTime);
                    }
                }
                AlertUtils.scheduleAlarm(BadgeUpdateService.context, AlertUtils.getAlarmManager(BadgeUpdateService.context),
                        earliestEndVipEventTime, service.createVipUpdateIntent());
            }
            Intent badgeUpdateIntent = new Intent("com.teltario.calendar.REFRESH_MONTH_VIEW");
            BadgeUpdateService.context.sendBroadcast(badgeUpdateIntent);

            // Ends the service that was started for this update.
            service.stopSelf();
        }
    }
}
