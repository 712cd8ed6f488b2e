/*
 * Opens the event tapped in a popup list, then hides the popup. The clicked position indexes the
 * events list, so rows must follow that list's order. The dispatch carries type 2, the event id
 * and times, the view's horizontal centre and the hover-selected time.
 */
package com.android.calendar;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final DayView dayView;
    final ArrayList events;

    ItemClickListener(DayView dayView, ArrayList events) {
        this.dayView = dayView;
        this.events = events;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView parent, View view, int postion, long id) {

        // Goes through the EventActionDispatcher for the view's context rather than through
        // mController.
        EventActionDispatcher.getInstance(dayView.getContext())
                .dispatch(this, 2L,
                        ((CalendarEvent)events.get(postion)).id,
                        ((CalendarEvent)events.get(postion)).startMillis,
                        ((CalendarEvent)events.get(postion)).endMillis, dayView.mViewWidth / 2,
                        0, dayView.getAirViewSelectedTime());

        dayView.setPopupVisible(false);
    }
}
