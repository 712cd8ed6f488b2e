package com.teltario.calendarcontract;

/**
 * TYPE_BIRTHDAY and TYPE_ANNIVERSARY are the values eventTypeMappingContact2Calendar returns.
 */
public interface AsusCalendarContract$EventTypesColumns {
    public static final int TYPE_BIRTHDAY = 0;
    public static final int TYPE_ANNIVERSARY = 1;
    public static final int TYPE_CUSTOM = 5;

    public static final String EVENT_TYPE = "event_type";
    public static final String NAME = "name";
    public static final String ICON = "icon";
}
