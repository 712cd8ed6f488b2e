/*
 * Turns a list of CalendarEvent objects into rows for a hover popup list. Each row uses the same
 * bubble layout that AirViewUtils measures for bubble height, and shows a color chip, title,
 * formatted time range and location. Item ids are the event ids, but getItem returns null, so
 * callers must look events up in the list they passed in.
 */
package com.teltario.airview;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.calendar.BitmapUtils;
import com.android.calendar.ColorChipView;
import com.android.calendar.CalendarEvent;
import com.android.calendar.Logger2;
import com.teltario.calendar.R;
import com.teltario.pimcommon.AMAXReflector;

import java.util.ArrayList;

public class HoverEventsAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CalendarEvent> events;
    public HoverEventsAdapter(Context context, ArrayList<CalendarEvent> events) {
        mContext = context;
        this.events = events;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return events.get(position).id;
    }

    /**
     * Reuses convertView when given and inflates a new row otherwise. It then sets every field
     * again, since a reused row still holds the previous event's values.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.air_view_bubble_event_item, null);
        }

        if (events != null) {
            CalendarEvent event = events.get(position);
            ColorChipView colorChip = (ColorChipView) view.findViewById(R.id.account_color);
            TextView title = (TextView) view.findViewById(R.id.event_title);
            TextView time = (TextView) view.findViewById(R.id.time);
            TextView location = (TextView) view.findViewById(R.id.location);

            // Calls setAirViewEnabled(false) by name through AMAXReflector on each text view, on
            // every bind.
            disableAirView(title);
            disableAirView(time);
            disableAirView(location);

            int color = event.color;
            BitmapUtils.applyEventColors(colorChip, title, time, location, event.accountName, color, event.selfStatus, event.ownerStatus);

            title.setText(event.title);

            // Timed events show date, year and clock time, in 24-hour form when the device is set
            // to it. All-day events show only date and year, read in UTC rather than the local
            // zone.
            int timeFormat = 0;
            if (!event.allDay) {
                timeFormat = DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR;
                boolean is24Hour = DateFormat.is24HourFormat(mContext);
                if (is24Hour) {
                    timeFormat |= DateUtils.FORMAT_24HOUR;
                }
            } else {
                timeFormat = DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_UTC;
            }

            time.setText(BitmapUtils.formatDateRange(mContext, event.startMillis, event.endMillis, timeFormat));

            location.setText(event.location);
        }

        // Only logs the measured popup and row heights; the returned row is unaffected.
        if (parent == null || view == null) { 
            Logger2.w("HoverEventsAdapter", "listPopup adapter parentView is null");
        } else {
            Logger2.d("HoverEventsAdapter",
                    "listPopup real height:" + parent.getMeasuredHeight() +
                    "\nlistPopup item real height:" + view.getMeasuredHeight());
        }
        return view;
    }

    private void disableAirView(View view) {

        String method_name = "setAirViewEnabled";
        AMAXReflector.callFeatureMethod(method_name, view, Boolean.valueOf(false));
    }
}
