/*
 * Runnable that asks the DayView to reload its events when run.
 */
package com.android.calendar;

class ReloadTask implements Runnable
{
    ReloadTask( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void run()
    {
        calendarView.reloadEvents();
    }

    final DayView calendarView;
}
