package com.teltario.calendarcontract;

import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Event;

/**
 * Event types table in the calendar provider, with a mapping from contact event types.
 */
public final class AsusCalendarContract$EventTypes implements BaseColumns, AsusCalendarContract$EventTypesColumns {
    private AsusCalendarContract$EventTypes() {
    }

    public static final Uri CONTENT_URI =
            Uri.parse("content://com.android.calendar" + "/eventtypes");

    public static final String TABLE_NAME = "EventTypes";
    public static final String KEY_CONTACT_ID_PROPERTY = "contact_id";
    public static final String KEY_TYPE_PROPERTY = "eventtype_id";

    /**
     * Maps a contact event type to the calendar type, for example Event.TYPE_BIRTHDAY to 0.
     */
    public static int eventTypeMappingContact2Calendar(int contactType) {
        int calendarType;

        switch (contactType) {
        case Event.TYPE_BIRTHDAY:
            calendarType = AsusCalendarContract$EventTypesColumns.TYPE_BIRTHDAY;
            break;
        case Event.TYPE_ANNIVERSARY:
            calendarType = AsusCalendarContract$EventTypesColumns.TYPE_ANNIVERSARY;
            break;
        // Custom and other contact types are not mapped and throw.
        default:
            throw new IllegalArgumentException(
                    "Only birthday and anniversary type are acceptable");
        }

        return calendarType;
    }
}
