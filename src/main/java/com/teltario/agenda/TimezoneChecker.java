/*
 * Compares the zone of the fragment's selectedDay with the app's current zone, and on a
 * case-insensitive mismatch adopts the new zone and posts a reload of the day.
 */
package com.teltario.agenda;

import com.android.calendar.Logger2;
import com.android.calendar.BitmapUtils;

class TimezoneChecker implements Runnable {
    final EventListFragment fragment;

    TimezoneChecker(EventListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        String timezone = BitmapUtils.getTimeZone(fragment.mContext, fragment.timezoneChecker);
        boolean timezoneUpdated = !fragment.selectedDay.timezone.equalsIgnoreCase(timezone);
        if (timezoneUpdated) {
            fragment.selectedDay.timezone = timezone;
            // normalize(true) recomputes the fields for the new zone before updateDayTask reads
            // selectedDay.
            fragment.selectedDay.normalize(true);
            fragment.handler.post(fragment.updateDayTask);
            Logger2.d("EventListFragment",
                    "Get timezone udpate messgae, we will requery and refresh adapter.");
        }
    }
}
