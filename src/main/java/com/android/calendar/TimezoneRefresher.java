package com.android.calendar;

class TimezoneRefresher implements Runnable
{
    TimezoneRefresher( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void run()
    {
        // The refresher passes itself along with the context, then applies the zone to the base
        // date and the current time before it posts a redraw.
        String timezone = BitmapUtils.getTimeZone( calendarView.mContext, this );
        calendarView.mBaseDate.timezone = timezone;
        calendarView.mBaseDate.normalize( true );
        calendarView.mCurrentTime.switchTimezone( timezone );

        calendarView.mHandler.post( new InvalidateRunnable( calendarView ) );
    }

    final DayView calendarView;
}
