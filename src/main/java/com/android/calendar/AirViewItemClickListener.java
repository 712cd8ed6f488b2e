/*
 * Opens the tapped event from an air-view list: the row position indexes events, and that
 * CalendarEvent's id, start and end go to EventDispatcher as type 2, with half of mAirViewX, 0 and
 * the air-view selected time; the popup is then marked visible.
 */
package com.android.calendar;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AirViewItemClickListener implements AdapterView.OnItemClickListener
{
    AirViewItemClickListener( DayView calendarView, ArrayList events )
    {
        this.calendarView = calendarView;
        this.events = events;
    }

    @Override
    public void onItemClick( AdapterView parent, View view, int position, long id )
    {
        EventDispatcher.getInstance( calendarView.getContext() ).sendEvent( this, 2L, ( (CalendarEvent) events.get( position ) ).id,
                ( (CalendarEvent) events.get( position ) ).startMillis, ( (CalendarEvent) events.get( position ) ).endMillis, ( calendarView.mAirViewX / 2 ), 0,
                calendarView.getAirViewSelectedTime() );
        calendarView.setPopupVisible( true );
    }

    final DayView calendarView;
    final ArrayList events;
}
