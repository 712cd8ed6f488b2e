/*
 * Opens the pending DayView event if there is one: logs a view with the tracker, then sends type 2
 * with its id, start and end, half the view width, mTouchY and the selected time. The pending
 * event is cleared and redrawn either way.
 */
package com.android.calendar;

import com.teltario.flurry.FlurryTracker;

class ViewEventRunnable implements Runnable
{
    ViewEventRunnable( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void run()
    {
        if ( calendarView.mPendingEvent != null )
        {
            FlurryTracker.trackEvent( calendarView.mController.getViewType(), "ViewEvent" );
            calendarView.mController.sendEvent( this, 2L, calendarView.mPendingEvent.id, calendarView.mPendingEvent.startMillis,
                    calendarView.mPendingEvent.endMillis, ( calendarView.getWidth() / 2 ), calendarView.mTouchY, calendarView.getSelectedTimeInMillis() );
        }
        calendarView.mPendingEvent = null;
        calendarView.invalidate();
    }

    final DayView calendarView;
}
