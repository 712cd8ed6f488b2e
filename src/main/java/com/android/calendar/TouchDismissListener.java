/*
 * On any touch, removes pending what-1 messages so the delayed popup hide does not fire; returns
 * false so the touch still reaches the view.
 */
package com.android.calendar;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener
{
    TouchDismissListener( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        calendarView.mDelayedHandler.removeMessages( 1 );
        return false;
    }

    final DayView calendarView;
}
