/*
 * Installs a freshly loaded event list into the DayView. It splits the list into all-day and
 * header lists, caches stickers, resets the per-event text layout arrays, and recomputes event
 * relations and sizes. It then either cross-fades the events in or just redraws. A fade plays only
 * when the loaded start day differs from the previous load and the application-wide skip flag is
 * not set. The flag is cleared at the end, so it affects only one load.
 */
package com.android.calendar;

import android.animation.ObjectAnimator;
import android.text.StaticLayout;

import com.teltario.sticker.StickerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

class EventsLoadedRunnable implements Runnable {
    final DayView dayView;
    final ArrayList events;

    EventsLoadedRunnable(DayView dayView, ArrayList events) {
        this.dayView = dayView;
        this.events = events;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void run() {
        boolean isNewJulianDay;
        // This comparison must happen before mLoadedFirstJulianDay is overwritten below; otherwise
        // every load would match the current day.
        isNewJulianDay = dayView.mFirstJulianDay != dayView.mLoadedFirstJulianDay ? true : false;

        // Skip the fade-in animation when requested
        if (CalendarApplication.sSkipEventsAnimation) {
            isNewJulianDay = false;
        }

        dayView.mEvents = events;
        // The start date of the events that are loaded.
        dayView.mLoadedFirstJulianDay = dayView.mFirstJulianDay;

        // Create an index of the events for the Events area
        if (dayView.mAllDayEvents == null) {
            // The existing lists are cleared and reused rather than replaced.
            dayView.mAllDayEvents = new ArrayList<CalendarEvent>();
        } else {
            dayView.mAllDayEvents.clear();
        }
        if (dayView.mHeaderEvents == null) {
            dayView.mHeaderEvents = new ArrayList<CalendarEvent>();
        } else {
            dayView.mHeaderEvents.clear();
        }

        CalendarEvent event;
        // The two filters run separately, so an event that passes both tests appears in both
        // lists.
        for (Iterator iter = events.iterator(); iter.hasNext();) {
            event = (CalendarEvent)iter.next();
            if (event.drawAsAllDay()) {
                dayView.mAllDayEvents.add(event);
            }
        }

        for (Iterator iter = events.iterator(); iter.hasNext();) {
            event = (CalendarEvent)iter.next();
            if (event.drawInHeader()) {
                dayView.mHeaderEvents.add(event);
            }
        }

        StickerFactory.cacheStickersForEvents(dayView.mContext, events);

        // Each array is reallocated to events.size() only when it is missing or too short;
        // otherwise it is kept and filled with null so layouts from the previous list are dropped.
        // For example, 12 slots and 8 new events keep all 12 slots, each set to null.
        if (dayView.mLayouts == null || dayView.mLayouts.length < events.size()) {
            dayView.mLayouts = new StaticLayout[events.size()];
        } else {
            Arrays.fill(dayView.mLayouts, null);
        }

        if (dayView.mAllDayLayouts == null || dayView.mAllDayLayouts.length < dayView.mAllDayEvents.size()) {
            // The all-day and header arrays are also sized by the full event count, so each covers
            // its subset.
            dayView.mAllDayLayouts = new StaticLayout[events.size()];
        } else {
            Arrays.fill(dayView.mAllDayLayouts, null);
        }

        if (dayView.mHeaderLayouts == null || dayView.mHeaderLayouts.length < dayView.mHeaderEvents.size()) {
            dayView.mHeaderLayouts = new StaticLayout[events.size()];
        } else {
            Arrays.fill(dayView.mHeaderLayouts, null);
        }

        dayView.computeEventRelations();

        dayView.mRemeasure = true;
        dayView.mComputeSelectedEvents = true;
        dayView.recalc();

        dayView.cancelStalePopup();
        if (isNewJulianDay) {
            if (dayView.mEventsCrossFadeAnimation == null) {
                // Created once and reused, the animator drives the view's EventsAlpha property
                // from 0 to 255 over 400 ms.
                dayView.mEventsCrossFadeAnimation = ObjectAnimator.ofInt(dayView, "EventsAlpha", 0, 255);
                dayView.mEventsCrossFadeAnimation.setDuration(400);
            }
            dayView.mEventsCrossFadeAnimation.start();
        } else {
            dayView.invalidate();
        }
        
        CalendarApplication.sSkipEventsAnimation = false;
    }
}
