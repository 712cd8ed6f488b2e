/*
 * Promotes the queued next pending event to the current one, clears the queue slot and requests a
 * redraw.
 */
package com.android.calendar;

class PendingEventRunnable implements Runnable
{
    PendingEventRunnable( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void run()
    {
        calendarView.mPendingEvent = calendarView.mNextPendingEvent;
        calendarView.mNextPendingEvent = null;
        calendarView.invalidate();
    }

    final DayView calendarView;
}
