package com.teltario.calendarcontract;

/**
 * Column names shared by the countdowns table and view.
 */
public interface AsusCalendarContract$CountdownsColumns {
    public static final String _SYNC_ID = "_sync_id";
    public static final String START = "start";
    public static final String END = "end";
    public static final String ALL_DAY = "allDay";
    public static final String EVENT_ID = "event_id";
}
