/*
 * Opens an event tapped in a day's popup list: the tapped position picks the event, its id and
 * start and end times go to the shared dispatcher as a view request, then popups close.
 */
package com.android.calendar.month;

import android.view.View;
import android.widget.AdapterView;

import com.android.calendar.CalendarEvent;
import com.android.calendar.EventActionDispatcher;

import java.util.ArrayList;

/**
 * A tap on an event of the day's popup opens the event.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    private final MonthView monthView;
    /**
     * Indexed like the popup's adapter rows, because the click position is used directly as an
     * index into this list.
     */
    private final ArrayList<CalendarEvent> events;

    ItemClickListener(MonthView monthView, ArrayList<CalendarEvent> events) {
        this.monthView = monthView;
        this.events = events;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CalendarEvent event = events.get(position);
        EventActionDispatcher.getInstance(monthView.getContext()).dispatch(this,
                EventActionDispatcher.VIEW_EVENT, event.id, event.startMillis, event.endMillis,
                0, 0, -1L);
        MonthView.dismissPopups(false);
    }
}
