/*
 * Turns DayView context-menu picks into controller events by item id. Ids 2 and 3 send type 32 for
 * the selected time with a last argument of 1 or 2; id 6 sends type 1 for a one-hour span from the
 * selected time; ids 5, 7 and 8 send types 4, 8 and 16 with the selected event's id, start and
 * end. A known id returns true; any other returns false, leaving the item unhandled.
 */
package com.android.calendar;

import android.text.format.DateUtils;
import android.view.MenuItem;

class ContextMenuItemListener implements MenuItem.OnMenuItemClickListener
{
    ContextMenuItemListener( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public boolean onMenuItemClick( MenuItem item )
    {
        switch ( item.getItemId() )
        {
            case 2 :
                calendarView.mController.sendEvent( this, 32L, calendarView.getSelectedTime(), null, -1L, 1 );
                return true;
            case 3 :
                calendarView.mController.sendEvent( this, 32L, calendarView.getSelectedTime(), null, -1L, 2 );
                return true;
            case 6 :
                long startMillis = calendarView.getSelectedTimeInMillis();
                // Example: a selected time of 9:00 gives an end of 10:00, as HOUR_IN_MILLIS is
                // 3,600,000 ms.
                long endMillis = startMillis + DateUtils.HOUR_IN_MILLIS;
                calendarView.mController.sendEvent( this, 1L, -1L, startMillis, endMillis, 0, 0, -1L );
                return true;
            case 5 :
                // With no selected event nothing is sent, yet the item still counts as handled.
                if ( calendarView.mSelectedEvent != null )
                {
                    calendarView.mController.sendEvent( this, 4L, calendarView.mSelectedEvent.id, calendarView.mSelectedEvent.startMillis,
                            calendarView.mSelectedEvent.endMillis, 0, 0, -1L );
                }
                return true;
            case 7 :
                if ( calendarView.mSelectedEvent != null )
                {
                    calendarView.mController.sendEvent( this, 8L, calendarView.mSelectedEvent.id, calendarView.mSelectedEvent.startMillis,
                            calendarView.mSelectedEvent.endMillis, 0, 0, -1L );
                }
                return true;
            case 8 :
                if ( calendarView.mSelectedEvent != null )
                {
                    long begin = calendarView.mSelectedEvent.startMillis;
                    long end = calendarView.mSelectedEvent.endMillis;
                    long eventId = calendarView.mSelectedEvent.id;
                    calendarView.mController.sendEvent( this, 16L, eventId, begin, end, 0, 0, -1L );
                }
                return true;
            default :
                break;
        }
        return false;
    }

    final DayView calendarView;
}
