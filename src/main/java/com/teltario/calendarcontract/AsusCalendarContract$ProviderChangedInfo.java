package com.teltario.calendarcontract;

/**
 * Extra keys naming the event and calendar affected by a provider change.
 */
public class AsusCalendarContract$ProviderChangedInfo {
    public static final String EXTRA_EVENT_ID = "event_id";
    public static final String EXTRA_CALENDAR_ID = "calendar_id";
}
