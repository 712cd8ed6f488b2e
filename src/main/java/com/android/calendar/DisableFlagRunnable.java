/*
 * Clears the DayView's air-view hover flag and requests a redraw; EnableFlagRunnable sets it.
 */
package com.android.calendar;

class DisableFlagRunnable implements Runnable
{
    DisableFlagRunnable( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void run()
    {
        calendarView.mIsAirViewHovering = false;
        calendarView.invalidate();
    }

    final DayView calendarView;
}
