package com.teltario.calendarcontract;

/**
 * Keys for putting alert event data into intents or bundles.
 */
public final class AsusCalendarContract$Alerts {
    public static final String EVENT_IDS_KEY = "eventIds";
    public static final String EVENT_ID_KEY = "eventId";
    public static final String EVENT_START_KEY = "eventStart";
    public static final String EVENT_END_KEY = "eventEnd";
}
