/*
 * Hides the DayView popup when a message with what 1 arrives; TouchDismissListener removes such
 * pending messages on touch.
 */
package com.android.calendar;

import android.os.Handler;
import android.os.Message;

class DelayedMessageHandler extends Handler
{
    DelayedMessageHandler( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void handleMessage( Message msg )
    {
        if ( msg.what == 1 )
        {
            calendarView.setPopupVisible( false );
        }
    }

    final DayView calendarView;
}
