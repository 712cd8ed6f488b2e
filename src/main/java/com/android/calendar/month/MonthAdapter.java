/*
 * Serves a fixed number of rows, where a row's position is its week number since the epoch;
 * getView builds a params map from the cached settings, focus month and selected day and hands it
 * to a new or recycled MonthView, then attaches that week's seven day lists. refresh rereads the
 * settings, setEvents rebuilds the day-to-events map, and each setter calls notifyDataSetChanged
 * so visible rows are rebound.
 */
package com.android.calendar.month;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.Time;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarEvent;
import com.android.calendar.GeneralPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The weeks of the month list, one MonthView row each, position = weeks since the epoch, with
 * each day's events.
 */
public class MonthAdapter extends BaseAdapter {
    /** The weeks from 1970 to the end of 2036. */
    private static final int WEEK_COUNT = 3497;

    private final Context mContext;
    private final Time mSelectedDay = new Time();
    private int mFocusMonth;
    private int mFirstDayOfWeek;
    private boolean mShowWeekNumbers;
    private boolean mShowEventCounts;
    private int mRowHeight;
    private String mTimeZone;
    private SparseArray<ArrayList<CalendarEvent>> mEventsByDay =
            new SparseArray<ArrayList<CalendarEvent>>();

    public MonthAdapter(Context context) {
        mContext = context;
        refresh();
    }

    /** Reads the settings the rows depend on again. */
    public void refresh() {
        mTimeZone = BitmapUtils.getTimeZone(mContext, null);
        mFirstDayOfWeek = BitmapUtils.getFirstDayOfWeek(mContext);
        // Copied into the static WeekStartHelper field so code reading it uses the same week start
        // as the rows.
        WeekStartHelper.mFirstDayOfWeek = mFirstDayOfWeek;
        mShowWeekNumbers = BitmapUtils.getBooleanPreference(mContext,
                GeneralPreferences.KEY_SHOW_WEEK_NUM, false);
        mShowEventCounts = BitmapUtils.getBooleanPreference(mContext,
                GeneralPreferences.KEY_SHOW_EVENT_COUNTS, false);
        // Keeps the selected instant but recomputes its fields in the new zone.
        mSelectedDay.switchTimezone(mTimeZone);
        MonthView.invalidateSettings();
        notifyDataSetChanged();
    }

    public void setSelectedDay(Time day) {
        mSelectedDay.set(day);
        // Selecting a day also makes its month the focus month, so days of other months are
        // shaded.
        mFocusMonth = day.month;
        notifyDataSetChanged();
    }

    public Time getSelectedDay() {
        return mSelectedDay;
    }

    public void setFocusMonth(int month) {
        mFocusMonth = month;
        notifyDataSetChanged();
    }

    public int getFocusMonth() {
        return mFocusMonth;
    }

    public void setRowHeight(int height) {
        mRowHeight = height;
        notifyDataSetChanged();
    }

    /** Each day's events, by Julian day; an event lasting days is on each of them. */
    public void setEvents(List<CalendarEvent> events) {
        // A new map is filled and then swapped in whole, so getView never reads a half-built one.
        // An event on Julian days 10 to 12 is added to 10, 11 and 12; one whose endDay is before
        // its startDay is added to none.
        SparseArray<ArrayList<CalendarEvent>> byDay = new SparseArray<ArrayList<CalendarEvent>>();
        for (CalendarEvent event : events) {
            for (int day = event.startDay; day <= event.endDay; day++) {
                ArrayList<CalendarEvent> list = byDay.get(day);
                if (list == null) {
                    list = new ArrayList<CalendarEvent>();
                    byDay.put(day, list);
                }
                list.add(event);
            }
        }
        mEventsByDay = byDay;
        notifyDataSetChanged();
    }

    public int getFirstDayOfWeek() {
        return mFirstDayOfWeek;
    }

    public boolean getShowWeekNumbers() {
        return mShowWeekNumbers;
    }

    /** The row (week) that holds the Julian day. */
    public int getWeekOf(int julianDay) {
        // The returned week is also the list position of the row holding that day.
        return BitmapUtils.getWeeksSinceEpochFromJulianDay(julianDay, mFirstDayOfWeek);
    }

    @Override
    public int getCount() {
        return WEEK_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built from their position alone, so there are no item objects.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a MonthView; anything else is replaced.
        MonthView view = convertView instanceof MonthView ? (MonthView) convertView
                : new MonthView(mContext);
        // Until a row height is set (0), rows wrap content and no height param is sent, so each
        // row uses its own default height.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                mRowHeight > 0 ? mRowHeight : AbsListView.LayoutParams.WRAP_CONTENT));
        HashMap<String, Integer> params = new HashMap<String, Integer>();
        params.put(BaseMonthView.VIEW_PARAMS_WEEK, position);
        params.put(BaseMonthView.VIEW_PARAMS_WEEK_START, mFirstDayOfWeek);
        params.put(BaseMonthView.VIEW_PARAMS_NUM_DAYS, 7);
        params.put(BaseMonthView.VIEW_PARAMS_SHOW_WK_NUM, mShowWeekNumbers ? 1 : 0);
        params.put(BaseMonthView.VIEW_PARAMS_FOCUS_MONTH, mFocusMonth);
        params.put("show_month_event_counts", mShowEventCounts ? 1 : 0);
        params.put("orientation", mContext.getResources().getConfiguration().orientation);
        if (mRowHeight > 0) {
            params.put(BaseMonthView.VIEW_PARAMS_HEIGHT, mRowHeight);
        }
        // Only the row whose position equals the selected day's week gets the selected_day key,
        // holding its weekday 0 to 6.
        int selectedJulianDay = Time.getJulianDay(mSelectedDay.toMillis(true), mSelectedDay.gmtoff);
        if (getWeekOf(selectedJulianDay) == position) {
            params.put(BaseMonthView.VIEW_PARAMS_SELECTED_DAY, mSelectedDay.weekDay);
        }
        view.setWeekParams(params, mTimeZone);
        ArrayList<ArrayList<CalendarEvent>> days = new ArrayList<ArrayList<CalendarEvent>>();
        // Must follow setWeekParams, which sets the first Julian day; cell i gets the events of
        // that day plus i, and days without events get an empty list, never null.
        for (int i = 0; i < 7; i++) {
            ArrayList<CalendarEvent> dayEvents = mEventsByDay.get(view.getFirstJulianDay() + i);
            days.add(dayEvents != null ? dayEvents : new ArrayList<CalendarEvent>());
        }
        view.setEvents(days);
        view.invalidate();
        return view;
    }
}
