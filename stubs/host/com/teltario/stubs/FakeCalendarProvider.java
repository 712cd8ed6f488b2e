/*
 * Stand-in for the device's calendar provider (CalendarProvider2, authority "com.android.calendar"),
 * for tests and the launcher: Robolectric.setupContentProvider(FakeCalendarProvider.class,
 * "com.android.calendar"). Rows live in an in-memory SQLite database per provider instance, empty at
 * start (callers insert their own), with CalendarContract's table and column names.
 *
 * Serves calendars[/#], events[/#], extendedproperties[/#], reminders[/#], attendees[/#], colors[/#],
 * instances/when/<beginMillis>/<endMillis> ([begin, end)) and instances/whenbyday/<startDay>/<endDay>
 * (inclusive Julian days): query (through a non-strict SQLiteQueryBuilder, so caller SQL and subqueries
 * on the real table names work), insert, update, delete, getType, applyBatch (the default, with
 * back-references, in one transaction). Events and instances are read through views joined with
 * Calendars (calendar columns, displayColor, canOrganizerRespond, isOrganizer). Calendar and event
 * queries honour the account_name/account_type query parameters as the device does. Deletes cascade to
 * child rows; reminders keep Events.hasAlarm. Changes are notified on the URI; cursors watch
 * content://com.android.calendar, as on the device, and each change (a batch once) sends the device's
 * PROVIDER_CHANGED broadcast (data content://com.android.calendar).
 * Instances: each event with deleted=0, from dtstart to dtend, or dtstart + duration (P<n>W, P<n>D,
 * PT<n>H/M/S and combinations) when dtend is null or the event repeats; RRULE FREQ=DAILY/WEEKLY/MONTHLY/
 * YEARLY with INTERVAL, COUNT, UNTIL, WKST and, for WEEKLY, BYDAY (MO,TU,...); EXDATE; exceptions (rows
 * with original_id or original_sync_id and originalInstanceTime replace that occurrence, a canceled one
 * just removes it). All-day events step and get their days in UTC; timed ones step in eventTimezone
 * (else the default zone) and get startDay/endDay/startMinute/endMinute in the default zone.
 *
 * Left out: instances/search, event days, alerts, sync-adapter rules (caller_is_syncadapter is ignored:
 * no permission or write checks, no dirty/mutators, deletes remove rows instead of marking deleted=1),
 * lastDate (left null), color-index lookups, other RRULE parts (BYDAY ordinals such as 2TU, BYSETPOS,
 * ...: read as if they matched dtstart), RDATE, EXRULE, call(), and AsusCalendarContract's vendor URIs
 * (countdowns, eventtypes). Observers get one notification per row operation, also inside a batch.
 */
package com.teltario.stubs;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.CalendarContract;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class FakeCalendarProvider extends SQLiteStandInProvider {
    private static final String AUTHORITY = CalendarContract.AUTHORITY;
    private static final long DAY = 86400000L;
    private static final int EPOCH_JULIAN_DAY = 2440588;
    private static final int MAX_STEPS = 100000;

    private static final String CALENDARS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
            + " account_type TEXT, _sync_id TEXT, dirty INTEGER DEFAULT 0, name TEXT,"
            + " calendar_displayName TEXT, calendar_color INTEGER, calendar_color_index TEXT,"
            + " calendar_access_level INTEGER, visible INTEGER NOT NULL DEFAULT 1,"
            + " sync_events INTEGER NOT NULL DEFAULT 0, calendar_location TEXT, calendar_timezone TEXT,"
            + " ownerAccount TEXT, isPrimary INTEGER, canOrganizerRespond INTEGER NOT NULL DEFAULT 1,"
            + " canModifyTimeZone INTEGER DEFAULT 1, canPartiallyUpdate INTEGER DEFAULT 0,"
            + " maxReminders INTEGER DEFAULT 5, allowedReminders TEXT DEFAULT '0,1,2',"
            + " allowedAvailability TEXT DEFAULT '0,1', allowedAttendeeTypes TEXT DEFAULT '0,1,2',"
            + " deleted INTEGER NOT NULL DEFAULT 0" + numbered("cal_sync");
    private static final String EVENTS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL,"
            + " title TEXT, eventLocation TEXT, description TEXT, dtstart INTEGER, dtend INTEGER,"
            + " duration TEXT, eventTimezone TEXT, eventEndTimezone TEXT, allDay INTEGER NOT NULL DEFAULT 0,"
            + " rrule TEXT, rdate TEXT, exrule TEXT, exdate TEXT, hasAlarm INTEGER NOT NULL DEFAULT 0,"
            + " hasExtendedProperties INTEGER NOT NULL DEFAULT 0, hasAttendeeData INTEGER NOT NULL DEFAULT 0,"
            + " eventColor INTEGER, eventColor_index TEXT, selfAttendeeStatus INTEGER NOT NULL DEFAULT 0,"
            + " organizer TEXT, guestsCanModify INTEGER NOT NULL DEFAULT 0,"
            + " guestsCanInviteOthers INTEGER NOT NULL DEFAULT 1, guestsCanSeeGuests INTEGER NOT NULL DEFAULT 1,"
            + " accessLevel INTEGER NOT NULL DEFAULT 0, availability INTEGER NOT NULL DEFAULT 0,"
            + " eventStatus INTEGER, lastDate INTEGER, original_id INTEGER, original_sync_id TEXT,"
            + " originalInstanceTime INTEGER, originalAllDay INTEGER, _sync_id TEXT, lastSynced INTEGER DEFAULT 0,"
            + " deleted INTEGER NOT NULL DEFAULT 0, dirty INTEGER DEFAULT 0, mutators TEXT,"
            + " customAppPackage TEXT, customAppUri TEXT, uid2445 TEXT" + numbered("sync_data");
    /** Calendar columns that the events and instances views add to each event row. */
    private static final String[] CALENDAR_VIEW_COLUMNS = {"account_name", "account_type",
            "calendar_displayName", "calendar_color", "calendar_access_level", "visible", "sync_events",
            "calendar_timezone", "ownerAccount", "isPrimary", "canOrganizerRespond", "canModifyTimeZone",
            "maxReminders", "allowedReminders", "allowedAvailability", "allowedAttendeeTypes"};

    /** Per path: the table written, the table or view read, and the MIME subtype. */
    private static final String[][] PATHS = {
            {"calendars", "Calendars", "Calendars", "calendar"},
            {"events", "Events", "view_events", "event"},
            {"extendedproperties", "ExtendedProperties", "ExtendedProperties", "extendedproperty"},
            {"reminders", "Reminders", "Reminders", "reminder"},
            {"attendees", "Attendees", "Attendees", "attendee"},
            {"colors", "Colors", "Colors", "color"},
            {"instances/when/*/*", null, "view_instances", "event-instance"},
            {"instances/whenbyday/*/*", null, "view_instances", "event-instance"}};
    private static final int INSTANCES_WHEN = 6, INSTANCES_BY_DAY = 7;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Match code: path index * 2, plus 1 for a single row ("/#").
        for (int i = 0; i < PATHS.length; i++) {
            MATCHER.addURI(AUTHORITY, PATHS[i][0], i * 2);
            if (PATHS[i][1] != null) MATCHER.addURI(AUTHORITY, PATHS[i][0] + "/#", i * 2 + 1);
        }
    }


    private static String numbered(String prefix) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 10; i++) sb.append(", ").append(prefix).append(i).append(" TEXT");
        return sb.toString();
    }

    @Override
    void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Calendars (" + CALENDARS + ")");
        db.execSQL("CREATE TABLE Events (" + EVENTS + ")");
        db.execSQL("CREATE TABLE ExtendedProperties (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " event_id INTEGER, name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                + " minutes INTEGER DEFAULT -1, method INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                + " attendeeName TEXT, attendeeEmail TEXT, attendeeStatus INTEGER, attendeeRelationship INTEGER,"
                + " attendeeType INTEGER, attendeeIdentity TEXT, attendeeIdNamespace TEXT)");
        db.execSQL("CREATE TABLE Colors (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT NOT NULL,"
                + " account_type TEXT NOT NULL, data TEXT, color_type INTEGER NOT NULL,"
                + " color_index TEXT NOT NULL, color INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE Instances (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                + " begin INTEGER, end INTEGER, startDay INTEGER, endDay INTEGER, startMinute INTEGER,"
                + " endMinute INTEGER)");
        db.execSQL("CREATE TRIGGER calendar_cleanup AFTER DELETE ON Calendars BEGIN"
                + " DELETE FROM Events WHERE calendar_id=old._id; END");
        db.execSQL("CREATE TRIGGER events_cleanup AFTER DELETE ON Events BEGIN"
                + " DELETE FROM Reminders WHERE event_id=old._id; DELETE FROM Attendees WHERE event_id=old._id;"
                + " DELETE FROM ExtendedProperties WHERE event_id=old._id; END");
        db.execSQL("CREATE TRIGGER reminder_added AFTER INSERT ON Reminders BEGIN"
                + " UPDATE Events SET hasAlarm=1 WHERE _id=new.event_id; END");
        db.execSQL("CREATE TRIGGER reminder_removed AFTER DELETE ON Reminders BEGIN UPDATE Events SET hasAlarm="
                + "EXISTS(SELECT 1 FROM Reminders WHERE event_id=old.event_id) WHERE _id=old.event_id; END");

        StringBuilder sql = new StringBuilder("CREATE VIEW view_events AS SELECT Events.*");
        for (String c : CALENDAR_VIEW_COLUMNS) sql.append(", Calendars.").append(c);
        db.execSQL(sql.append(", CASE WHEN Events.eventColor IS NOT NULL AND Events.eventColor<>0 THEN Events.eventColor")
                .append(" ELSE Calendars.calendar_color END AS displayColor,")
                .append(" (Events.organizer=Calendars.ownerAccount) AS isOrganizer")
                .append(" FROM Events LEFT JOIN Calendars ON Events.calendar_id=Calendars._id").toString());
        sql = new StringBuilder("CREATE VIEW view_instances AS SELECT Instances.*");
        try (Cursor c = db.rawQuery("SELECT * FROM view_events LIMIT 0", null)) {
            for (String column : c.getColumnNames()) {
                if (!column.equals("_id")) sql.append(", view_events.").append(column);
            }
        }
        db.execSQL(sql.append(" FROM Instances JOIN view_events ON view_events._id=Instances.event_id").toString());
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        return code;
    }

    private static String writeTable(Uri uri, int code) {
        if (PATHS[code / 2][1] == null) throw new UnsupportedOperationException("Read-only URI " + uri);
        return PATHS[code / 2][1];
    }

    /** The caller's selection, limited to the row of a "/#" URI. */
    private static String rowSelection(Uri uri, int code, String selection) {
        if (code % 2 == 0) return selection;
        String row = "_id=" + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? row : row + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        int path = code / 2;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(PATHS[path][2]);
        if (code % 2 == 1) qb.appendWhere("_id=" + ContentUris.parseId(uri));
        String accountName = uri.getQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME);
        String accountType = uri.getQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE);
        if (path <= 1 && accountName != null && accountType != null) {
            if (code % 2 == 1) qb.appendWhere(" AND ");
            qb.appendWhere("account_name=" + DatabaseUtils.sqlEscapeString(accountName)
                    + " AND account_type=" + DatabaseUtils.sqlEscapeString(accountType));
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor;
        synchronized (this) {
            if (path == INSTANCES_WHEN || path == INSTANCES_BY_DAY) {
                List<String> segments = uri.getPathSegments();
                fillInstances(db, path == INSTANCES_BY_DAY, Long.parseLong(segments.get(2)),
                        Long.parseLong(segments.get(3)));
                if (sortOrder == null) sortOrder = "begin ASC";
            }
            cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            cursor.getCount(); // reads the rows now, before another query refills Instances
        }
        cursor.setNotificationUri(getContext().getContentResolver(), CalendarContract.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        return (code % 2 == 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + PATHS[code / 2][3];
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        String table = writeTable(uri, code);
        if (code % 2 == 1) throw new UnsupportedOperationException("Cannot insert into " + uri);
        // The device's provider also rejects an event that has neither dtend nor duration, and one
        // that has both. This stub checks only calendar_id and dtstart, so such an event is
        // stored, and it gets zero-length instances when dtend is null.
        if (table.equals("Events") && (values.get("calendar_id") == null || values.get("dtstart") == null)) {
            throw new IllegalArgumentException("Events need calendar_id and dtstart: " + values);
        }
        if (table.equals("Events") && values.get("organizer") == null) {
            // As on the device, an event without an organizer is organized by its calendar's owner.
            values = new ContentValues(values);
            values.put("organizer", DatabaseUtils.stringForQuery(helper.getReadableDatabase(),
                    "SELECT ownerAccount FROM Calendars WHERE _id=?",
                    new String[] {values.getAsString("calendar_id")}));
        }
        long id = helper.getWritableDatabase().insertOrThrow(table, null, values);
        Uri base = uri.buildUpon().clearQuery().build();
        notifyChange(base);
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = helper.getWritableDatabase().update(writeTable(uri, code), values,
                rowSelection(uri, code, selection), selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = helper.getWritableDatabase().delete(writeTable(uri, code),
                rowSelection(uri, code, selection), selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    /**
     * Observers are told, and, as on the device, the apps get the provider's change broadcast (once
     * for a batch).
     */
    private void notifyChange(Uri uri) {
        // The device notifies CalendarContract.CONTENT_URI for every change, which reaches the
        // observers of all calendar URIs. Here only the changed URI is notified: an observer of
        // another path, such as calendars after an event change, hears nothing unless it watches
        // the whole authority with descendants.
        getContext().getContentResolver().notifyChange(uri.buildUpon().clearQuery().build(), null);
        changed();
    }

    @Override
    void sendChange() {
        getContext().sendBroadcast(new Intent(Intent.ACTION_PROVIDER_CHANGED, CalendarContract.CONTENT_URI)
                .addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND));
    }

    // ---- Instances ----

    /**
     * Refills Instances with the occurrences in [from, to) millis, or, by day, with those whose
     * startDay..endDay meets the inclusive Julian days from..to.
     */
    private void fillInstances(SQLiteDatabase db, boolean byDay, long from, long to) {
        ZoneId local = ZoneId.systemDefault();
        long begin = byDay ? julianDayStart(from, local) - DAY : from;
        long end = byDay ? julianDayStart(to + 1, local) + DAY : to;
        db.beginTransaction();
        try {
            db.delete("Instances", null, null);
            Set<String> replaced = new HashSet<>(); // "eventId@originalInstanceTime" of exceptions
            try (Cursor c = db.rawQuery("SELECT COALESCE(original_id, (SELECT o._id FROM Events o"
                    + " WHERE o._sync_id=e.original_sync_id)), originalInstanceTime FROM Events e"
                    + " WHERE deleted=0 AND originalInstanceTime IS NOT NULL", null)) {
                while (c.moveToNext()) replaced.add(c.getLong(0) + "@" + c.getLong(1));
            }
            try (Cursor c = db.rawQuery("SELECT _id, dtstart, dtend, duration, allDay, rrule, eventTimezone,"
                    + " exdate, eventStatus, originalInstanceTime FROM Events"
                    + " WHERE deleted=0 AND dtstart IS NOT NULL", null)) {
                while (c.moveToNext()) {
                    if (!c.isNull(9) && !c.isNull(8) && c.getInt(8) == CalendarContract.Events.STATUS_CANCELED) {
                        continue; // a canceled exception only hides the occurrence it replaces
                    }
                    long id = c.getLong(0);
                    long start = c.getLong(1);
                    boolean allDay = c.getInt(4) != 0;
                    String rrule = c.isNull(5) || c.getString(5).trim().isEmpty() ? null : c.getString(5);
                    ZoneId zone = allDay ? ZoneOffset.UTC
                            : c.isNull(6) ? local : TimeZone.getTimeZone(c.getString(6)).toZoneId();
                    long length = !c.isNull(2) && (rrule == null || c.isNull(3))
                            ? c.getLong(2) - start : parseDuration(c.getString(3));
                    Set<Long> exdates = parseExdates(c.getString(7), zone);
                    for (long b : occurrences(start, zone, rrule, end)) {
                        long e = b + length;
                        if (b >= end || (e <= begin && b < begin) || exdates.contains(b)
                                || replaced.contains(id + "@" + b)) continue;
                        ContentValues v = dayFields(b, e, allDay ? ZoneOffset.UTC : local);
                        if (byDay && (v.getAsInteger("startDay") > to || v.getAsInteger("endDay") < from)) continue;
                        v.put("event_id", id);
                        v.put("begin", b);
                        v.put("end", e);
                        db.insert("Instances", null, v);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static long julianDayStart(long julianDay, ZoneId zone) {
        return LocalDate.ofEpochDay(julianDay - EPOCH_JULIAN_DAY).atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /** As Time.getJulianDay(millis, gmtoff) with the zone's offset at that moment. */
    private static int julianDay(ZonedDateTime t) {
        return (int) (t.toLocalDate().toEpochDay() + EPOCH_JULIAN_DAY);
    }

    /** startDay/endDay/startMinute/endMinute as CalendarInstancesHelper computes them. */
    private static ContentValues dayFields(long begin, long end, ZoneId zone) {
        ZonedDateTime b = Instant.ofEpochMilli(begin).atZone(zone);
        ZonedDateTime e = Instant.ofEpochMilli(end).atZone(zone);
        int startDay = julianDay(b), endDay = julianDay(e);
        int endMinute = e.getHour() * 60 + e.getMinute();
        if (endMinute == 0 && endDay > startDay) { // an end at midnight counts as 24:00 of the day before
            endMinute = 24 * 60;
            endDay--;
        }
        ContentValues v = new ContentValues();
        v.put("startDay", startDay);
        v.put("endDay", endDay);
        v.put("startMinute", b.getHour() * 60 + b.getMinute());
        v.put("endMinute", endMinute);
        return v;
    }

    /** Occurrence starts from dtstart on, in order, stopping before {@code limit}. */
    private static List<Long> occurrences(long dtstart, ZoneId zone, String rrule, long limit) {
        List<Long> out = new ArrayList<>();
        if (rrule == null) {
            out.add(dtstart);
            return out;
        }
        Map<String, String> rule = new HashMap<>();
        for (String part : rrule.toUpperCase(Locale.ROOT).split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) rule.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
        }
        String freq = rule.getOrDefault("FREQ", "");
        int interval = Math.max(1, Integer.parseInt(rule.getOrDefault("INTERVAL", "1")));
        int count = rule.containsKey("COUNT") ? Integer.parseInt(rule.get("COUNT")) : Integer.MAX_VALUE;
        long until = rule.containsKey("UNTIL") ? parseStamp(rule.get("UNTIL"), zone, true) : Long.MAX_VALUE;
        ZonedDateTime start = Instant.ofEpochMilli(dtstart).atZone(zone);
        DayOfWeek weekStart = rule.containsKey("WKST") ? dayOfWeek(rule.get("WKST")) : DayOfWeek.MONDAY;
        List<Integer> byDay = new ArrayList<>(); // offsets from the week start, ascending
        if (freq.equals("WEEKLY") && rule.containsKey("BYDAY")) {
            for (String d : rule.get("BYDAY").split(",")) {
                byDay.add((dayOfWeek(d.replaceAll("[^A-Z]", "")).getValue() - weekStart.getValue() + 7) % 7);
            }
            byDay.sort(null);
        }
        int n = 0;
        for (long step = 0; step < MAX_STEPS; step++) {
            List<ZonedDateTime> candidates = new ArrayList<>();
            long k = step * interval;
            switch (freq) {
                case "DAILY": candidates.add(start.plusDays(k)); break;
                case "WEEKLY":
                    if (byDay.isEmpty()) {
                        candidates.add(start.plusWeeks(k));
                    } else {
                        ZonedDateTime week = start.with(TemporalAdjusters.previousOrSame(weekStart)).plusWeeks(k);
                        for (int offset : byDay) {
                            ZonedDateTime d = week.plusDays(offset);
                            if (!d.isBefore(start)) candidates.add(d);
                        }
                    }
                    break;
                case "MONTHLY": candidates.add(start.plusMonths(k)); break;
                case "YEARLY": candidates.add(start.plusYears(k)); break;
                default: // unknown frequency: dtstart alone
                    out.add(dtstart);
                    return out;
            }
            for (ZonedDateTime d : candidates) {
                if (d.getDayOfMonth() != start.getDayOfMonth() && !freq.equals("WEEKLY") && !freq.equals("DAILY")) {
                    continue; // the 31st or Feb 29 is skipped in months and years without it
                }
                long t = d.toInstant().toEpochMilli();
                if (t > until || t >= limit || n >= count) return out;
                n++;
                out.add(t);
            }
        }
        return out;
    }

    private static DayOfWeek dayOfWeek(String twoLetters) {
        for (DayOfWeek d : DayOfWeek.values()) {
            if (d.name().startsWith(twoLetters)) return d;
        }
        throw new IllegalArgumentException("Bad day in RRULE: " + twoLetters);
    }

    /**
     * A DATE (yyyyMMdd: its start, or its last millisecond when endOfDay) or DATE-TIME
     * (yyyyMMdd'T'HHmmss, in UTC with a trailing Z, else in the zone) as millis.
     */
    private static long parseStamp(String s, ZoneId zone, boolean endOfDay) {
        s = s.trim();
        if (s.length() == 8) {
            LocalDate date = LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE);
            long startMillis = date.plusDays(endOfDay ? 1 : 0).atStartOfDay(zone).toInstant().toEpochMilli();
            return endOfDay ? startMillis - 1 : startMillis;
        }
        boolean utc = s.endsWith("Z");
        LocalDateTime t = LocalDateTime.parse(utc ? s.substring(0, s.length() - 1) : s,
                DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss"));
        return t.atZone(utc ? ZoneOffset.UTC : zone).toInstant().toEpochMilli();
    }

    /** EXDATE values: comma or line separated, each optionally prefixed "zone;" as the device stores them. */
    private static Set<Long> parseExdates(String exdate, ZoneId zone) {
        Set<Long> out = new HashSet<>();
        if (exdate == null) return out;
        for (String line : exdate.split("\n")) {
            ZoneId z = zone;
            int semi = line.indexOf(';');
            if (semi >= 0) {
                z = TimeZone.getTimeZone(line.substring(0, semi).replace("TZID=", "")).toZoneId();
                line = line.substring(semi + 1);
            }
            for (String s : line.split(",")) {
                if (!s.trim().isEmpty()) out.add(parseStamp(s, z, false));
            }
        }
        return out;
    }

    /** An RFC 2445 duration such as P1D, PT3600S, P2W or P1DT2H30M, in millis. */
    private static long parseDuration(String duration) {
        if (duration == null) return 0;
        long sign = 1, total = 0, number = 0;
        for (char ch : duration.trim().toUpperCase(Locale.ROOT).toCharArray()) {
            if (ch >= '0' && ch <= '9') {
                number = number * 10 + (ch - '0');
                continue;
            }
            switch (ch) {
                case '-': sign = -1; break;
                case 'W': total += number * 7 * DAY; break;
                case 'D': total += number * DAY; break;
                case 'H': total += number * 3600000L; break;
                case 'M': total += number * 60000L; break;
                case 'S': total += number * 1000L; break;
                default: break; // 'P', 'T', '+'
            }
            number = 0;
        }
        return sign * total;
    }
}
