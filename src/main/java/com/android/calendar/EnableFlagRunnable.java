/*
 * Sets the DayView's air-view hover flag and requests a redraw so the new state is drawn.
 */
package com.android.calendar;

class EnableFlagRunnable implements Runnable
{
    EnableFlagRunnable( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void run()
    {
        calendarView.mIsAirViewHovering = true;
        calendarView.invalidate();
    }

    final DayView calendarView;
}
