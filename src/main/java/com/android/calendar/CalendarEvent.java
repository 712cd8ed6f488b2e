package com.android.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.ExtendedProperties;
import android.provider.CalendarContract.Instances;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.Time;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One occurrence of an event, as the views show it, loaded from the calendar provider's instances.
 */
public class CalendarEvent {
    private static final String TAG = "CalendarEvent";

    /** The sticker a contact event carries: 0 birthday (cake), 1 anniversary. */
    public static class Sticker {
        public int stickerType = -1;
    }

    /**
     * fromCursor reads these columns by position, so the order here and the indices there must
     * change together.
     */
    public static final String[] EVENT_PROJECTION = new String[] {
            Instances.TITLE,                // 0
            Instances.EVENT_LOCATION,       // 1
            Instances.ALL_DAY,              // 2
            Instances.DISPLAY_COLOR,        // 3
            Instances.EVENT_TIMEZONE,       // 4
            Instances.EVENT_ID,             // 5
            Instances.BEGIN,                // 6
            Instances.END,                  // 7
            Instances.START_DAY,            // 8
            Instances.END_DAY,              // 9
            Instances.START_MINUTE,         // 10
            Instances.END_MINUTE,           // 11
            Instances.HAS_ALARM,            // 12
            Instances.RRULE,                // 13
            Instances.RDATE,                // 14
            Instances.SELF_ATTENDEE_STATUS, // 15
            Instances.ORGANIZER,            // 16
            Instances.OWNER_ACCOUNT,        // 17
            Calendars.ACCOUNT_NAME,         // 18
            Calendars.ACCOUNT_TYPE,         // 19
            Instances.CALENDAR_ACCESS_LEVEL, // 20
            Instances.GUESTS_CAN_MODIFY,    // 21
    };

    /**
     * applyCountdowns reads column 0 as the event id and column 1 as the start, by position.
     */
    public static final String[] COUNTDOWN_PROJECTION = new String[] {"event_id", "start", "end"};

    /**
     * applyOrganizerEmails reads column 0 as the contact id, 1 as the address and 2 as the name.
     */
    public static final String[] EMAIL_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.Data.DISPLAY_NAME_PRIMARY};

    /**
     * applyExtendedProperties reads column 0 as the event id, 1 as the name and 2 as the value.
     */
    public static final String[] EXTENDED_PROPERTIES_PROJECTION = new String[] {
            ExtendedProperties.EVENT_ID, ExtendedProperties.NAME, ExtendedProperties.VALUE};

    /**
     * Earlier begins come first; at the same begin the longer occurrence comes first, then by
     * title.
     */
    private static final String SORT_ORDER = Instances.BEGIN + " ASC, " + Instances.END + " DESC, "
            + Instances.TITLE + " ASC";

    public long id;
    public int color;
    public CharSequence title;
    public CharSequence location;
    public boolean allDay;
    public String timezone;
    public String organizerEmail;
    public String ownerAccount;
    public String accountName;
    public String accountType;
    public boolean hasReminder;
    public boolean isRepeating;
    public boolean guestsCanModify;
    public int selfStatus;
    /** The access level the user has to the event's calendar. */
    public int ownerStatus;

    public int startDay;
    public int endDay;
    /** Minutes from local midnight. */
    public int startTime;
    public int endTime;
    public long startMillis;
    public long endMillis;

    public boolean hasSticker;
    public Sticker sticker;
    /** The contact of a birthday or anniversary (extended property "contact_id"). */
    public long contactId = -1;
    /** The organizer as a contact: name and the contact whose photo shows. */
    public String organizerName;
    public long photoContactId;
    /** The cover picture (extended property "cover"). */
    public String photoUri;
    public boolean hasCountdown;
    /** The day the occurrence is shown on. */
    public int julianDay;

    public CharSequence getTitleText() {
        // A null or empty title reads as an empty string.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /** All-day events and events that last 24 hours or more are drawn in the all-day row. */
    public final boolean drawAsAllDay() {
        // Exactly 24 hours counts: a timed event from 09:00 to 09:00 the next day is drawn as
        // all-day.
        return allDay || endMillis - startMillis >= android.text.format.DateUtils.DAY_IN_MILLIS;
    }

    /** Header events: the all-day events that carry a contact sticker. */
    public final boolean drawInHeader() {
        return drawAsAllDay() && hasSticker;
    }

    /**
     * Loads the occurrences of numDays days from startJulianDay into events, with their stickers.
     * It gives up (leaving events empty) when a newer request (seq) has started.
     */
    public static void loadEvents(Context context, ArrayList<CalendarEvent> events,
            int startJulianDay, int numDays, int requestId, AtomicInteger seq) {
        events.clear();
        // The last day is inclusive: start 100 with 7 days gives 100 to 106.
        int endJulianDay = startJulianDay + numDays - 1;
        Uri.Builder builder = Instances.CONTENT_BY_DAY_URI.buildUpon();
        ContentUris.appendId(builder, startJulianDay);
        ContentUris.appendId(builder, endJulianDay);
        String where = Instances.VISIBLE + "=?";
        String[] args = new String[] {"1"};
        // Declined occurrences are left out only when the preference is on. The arguments follow
        // the placeholders in order.
        if (BitmapUtils.getBooleanPreference(context, GeneralPreferences.KEY_HIDE_DECLINED, false)) {
            where += " AND " + Instances.SELF_ATTENDEE_STATUS + "!=?";
            args = new String[] {"1", String.valueOf(Attendees.ATTENDEE_STATUS_DECLINED)};
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(builder.build(), EVENT_PROJECTION, where, args, SORT_ORDER);
            // A newer request (seq moved past requestId) abandons this one before any row is read.
            if (cursor == null || requestId != seq.get()) {
                return;
            }
            loadEvents(events, cursor, context, startJulianDay, endJulianDay);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Past this point a newer request skips only the stickers: events keeps the rows already
        // read.
        if (events.isEmpty() || requestId != seq.get()) {
            return;
        }
        // events is not empty here, so the selection is never null. The ids are written into it as
        // numbers, hence no arguments.
        String selection = buildExtendedPropertiesSelection(events);
        Cursor props = resolver.query(ExtendedProperties.CONTENT_URI, EXTENDED_PROPERTIES_PROJECTION,
                selection, null, null);
        if (props != null) {
            try {
                applyExtendedProperties(events, context, props);
            } finally {
                props.close();
            }
        }
    }

    /** Reads the instances of the cursor (EVENT_PROJECTION) that fall in the day range. */
    public static void loadEvents(ArrayList<CalendarEvent> events, Cursor cursor, Context context,
            int startJulianDay, int endJulianDay) {
        while (cursor.moveToNext()) {
            CalendarEvent e = fromCursor(cursor);
            // Keeps occurrences that overlap the range. Example: days 98 to 101 against 100 to 106
            // is kept with julianDay 100, the first day shown.
            if (e.startDay <= endJulianDay && e.endDay >= startJulianDay) {
                e.julianDay = Math.max(e.startDay, startJulianDay);
                events.add(e);
            }
        }
    }

    private static CalendarEvent fromCursor(Cursor c) {
        CalendarEvent e = new CalendarEvent();
        e.title = c.getString(0);
        e.location = c.getString(1);
        e.allDay = c.getInt(2) != 0;
        e.color = c.getInt(3);
        e.timezone = c.getString(4);
        e.id = c.getLong(5);
        e.startMillis = c.getLong(6);
        e.endMillis = c.getLong(7);
        e.startDay = c.getInt(8);
        e.endDay = c.getInt(9);
        e.startTime = c.getInt(10);
        e.endTime = c.getInt(11);
        e.hasReminder = c.getInt(12) != 0;
        // Repeating when the event has a rule or explicit dates.
        e.isRepeating = !TextUtils.isEmpty(c.getString(13)) || !TextUtils.isEmpty(c.getString(14));
        e.selfStatus = c.getInt(15);
        e.organizerEmail = c.getString(16);
        e.ownerAccount = c.getString(17);
        e.accountName = c.getString(18);
        e.accountType = c.getString(19);
        e.ownerStatus = c.getInt(20);
        e.guestsCanModify = c.getInt(21) != 0;
        if (e.allDay) {
            // All-day events are stored at UTC midnights; the views lay them out in local time.
            e.startTime = 0;
            e.endTime = 24 * 60;
        }
        return e;
    }

    /** "event_id IN (...)" for the extended properties of the events, or null when there are none. */
    public static String buildExtendedPropertiesSelection(ArrayList<CalendarEvent> events) {
        // A null result must not reach a query, because a null selection selects every row.
        if (events == null || events.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder(ExtendedProperties.EVENT_ID + " IN (");
        for (int i = 0; i < events.size(); i++) {
            // A repeating event's id can appear more than once, as in event_id IN (5,5,9); SQL IN
            // ignores the repeat.
            sb.append(i == 0 ? "" : ",").append(events.get(i).id);
        }
        return sb.append(")").toString();
    }

    /**
     * Gives each event of a contact its sticker type ("eventtype_id") and contact ("contact_id").
     */
    public static void applyExtendedProperties(ArrayList<CalendarEvent> events, Context context,
            Cursor cursor) {
        if (cursor == null) {
            return;
        }
        HashMap<Long, ArrayList<CalendarEvent>> byId = byId(events);
        while (cursor.moveToNext()) {
            // Property rows of events that were not loaded are skipped.
            ArrayList<CalendarEvent> occurrences = byId.get(cursor.getLong(0));
            if (occurrences == null) {
                continue;
            }
            // A value that is not a number is logged and the rest of that row is skipped; later
            // rows still apply.
            try {
                for (CalendarEvent e : occurrences) {
                    if ("eventtype_id".equals(cursor.getString(1))) {
                        e.hasSticker = true;
                        e.sticker = new Sticker();
                        e.sticker.stickerType = Integer.parseInt(cursor.getString(2));
                    } else if ("contact_id".equals(cursor.getString(1))) {
                        e.contactId = Long.parseLong(cursor.getString(2));
                    }
                }
            } catch (NumberFormatException ex) {
                Logger2.w(TAG, "bad " + cursor.getString(1) + " " + cursor.getString(2));
            }
        }
    }

    /** The loaded events by id: every occurrence of a repeating event under its one id. */
    private static HashMap<Long, ArrayList<CalendarEvent>> byId(ArrayList<CalendarEvent> events) {
        HashMap<Long, ArrayList<CalendarEvent>> map = new HashMap<Long, ArrayList<CalendarEvent>>();
        for (CalendarEvent e : events) {
            ArrayList<CalendarEvent> occurrences = map.get(e.id);
            if (occurrences == null) {
                occurrences = new ArrayList<CalendarEvent>();
                map.put(e.id, occurrences);
            }
            occurrences.add(e);
        }
        return map;
    }

    /** The millis of the start of the first day and of the end of the last, as query arguments. */
    public static String[] buildDayRangeArgs(Context context, int firstJulianDay, int lastJulianDay) {
        // Days become millis in the app's zone, from midnight of the first day to midnight after
        // the last. Days 100 and 101 give two whole days.
        Time time = new Time(BitmapUtils.getTimeZone(context, null));
        time.setJulianDay(firstJulianDay);
        long start = time.toMillis(true);
        time.setJulianDay(lastJulianDay + 1);
        long end = time.toMillis(true);
        return new String[] {String.valueOf(start), String.valueOf(end)};
    }

    /** The cover properties of the events, or null when there are none to ask for. */
    public static String buildCoverSelection(ArrayList<CalendarEvent> events, int mode) {
        String ids = buildExtendedPropertiesSelection(events);
        // The property name is escaped as an SQL string literal.
        return ids == null ? null : ids + " AND " + ExtendedProperties.NAME + "="
                + DatabaseUtils.sqlEscapeString(BitmapUtils.COVER_PROPERTY);
    }

    public static void applyCovers(ArrayList<CalendarEvent> events, Cursor cursor, int mode) {
        if (cursor == null) {
            return;
        }
        HashMap<Long, ArrayList<CalendarEvent>> byId = byId(events);
        // Cover columns are found by name, unlike the other apply methods, which read by position.
        int idColumn = cursor.getColumnIndex(ExtendedProperties.EVENT_ID);
        int valueColumn = cursor.getColumnIndex(ExtendedProperties.VALUE);
        while (cursor.moveToNext()) {
            ArrayList<CalendarEvent> occurrences = byId.get(cursor.getLong(idColumn));
            if (occurrences != null) {
                for (CalendarEvent e : occurrences) {
                    // With several cover rows for one event, the last one read wins.
                    e.photoUri = cursor.getString(valueColumn);
                }
            }
        }
    }

    /** The organizers' e-mail rows in the contacts, or null when no event has an organizer. */
    public static String buildOrganizerSelection(ArrayList<CalendarEvent> events) {
        StringBuilder sb = new StringBuilder();
        for (CalendarEvent e : events) {
            if (!TextUtils.isEmpty(e.organizerEmail)) {
                // Addresses are lowercased and escaped to match lower(address) in the contacts.
                sb.append(sb.length() == 0 ? "" : ",")
                        .append(DatabaseUtils.sqlEscapeString(e.organizerEmail.toLowerCase()));
            }
        }
        return sb.length() == 0 ? null
                : "lower(" + ContactsContract.CommonDataKinds.Email.ADDRESS + ") IN (" + sb + ")";
    }

    public static void applyOrganizerEmails(ArrayList<CalendarEvent> events, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String email = cursor.getString(1);
            for (CalendarEvent e : events) {
                // Matched ignoring case. Every event with that organizer takes the contact, and a
                // later matching row overrides an earlier one.
                if (email != null && email.equalsIgnoreCase(e.organizerEmail)) {
                    e.photoContactId = cursor.getLong(0);
                    e.organizerName = cursor.getString(2);
                }
            }
        }
    }

    /** Marks the events that have a countdown: the occurrence whose start the countdown keeps. */
    public static void applyCountdowns(ArrayList<CalendarEvent> events, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        HashMap<Long, ArrayList<CalendarEvent>> byId = byId(events);
        while (cursor.moveToNext()) {
            ArrayList<CalendarEvent> occurrences = byId.get(cursor.getLong(0));
            if (occurrences != null) {
                for (CalendarEvent e : occurrences) {
                    // Only the occurrence starting exactly at the countdown's start is marked; the
                    // other occurrences of a repeating event are not.
                    if (e.startMillis == cursor.getLong(1)) {
                        e.hasCountdown = true;
                    }
                }
            }
        }
    }
}
