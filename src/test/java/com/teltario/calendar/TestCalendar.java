package com.teltario.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.format.Time;

import com.teltario.calendar.permission.PermissionHelper;
import com.teltario.stubs.FakeCalendarProvider;
import com.teltario.stubs.Start;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device of the tests: the calendar provider stand-in, a clock and a few rows.
 */
public final class TestCalendar {
    private TestCalendar() {
    }

    /** Registers the calendar provider, sets the clock, and adds a visible local calendar. */
    public static long setUp(long nowMillis) {
        // The clock is set before the provider and the calendar row, so anything read while
        // setting up sees this time.
        SystemClock.setCurrentTimeMillis(nowMillis);
        // Permissions are granted before any activity checks them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionHelper.REQUIRED_PERMISSIONS);
        Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        return Start.insertLocalCalendar(context(), "me@example.com");
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Local millis of a date and time. */
    public static long millis(int year, int month1, int day, int hour, int minute) {
        Time t = new Time();
        // Time counts months from 0 while month1 counts from 1, so millis(2026, 3, ...) gives
        // month index 2. Seconds are always 0.
        t.set(0, minute, hour, day, month1 - 1, year);
        // Passing false makes Time work out daylight saving for that date.
        return t.toMillis(false);
    }

    public static int julianDay(long millis) {
        Time t = new Time();
        t.set(millis);
        // Using the local offset of that moment makes this the local Julian day.
        return Time.getJulianDay(millis, t.gmtoff);
    }

    public static long insertEvent(long calendarId, String title, long start, long end) {
        ContentValues v = new ContentValues();
        v.put(Events.CALENDAR_ID, calendarId);
        v.put(Events.TITLE, title);
        v.put(Events.DTSTART, start);
        v.put(Events.DTEND, end);
        // Events get the device's current zone, the same zone millis() uses.
        v.put(Events.EVENT_TIMEZONE, Time.getCurrentTimezone());
        return ContentUris.parseId(context().getContentResolver().insert(Events.CONTENT_URI, v));
    }

    /**
     * A phone contact with a name and one more data row of the mimetype, its columns given as
     * key, value pairs; returns the raw contact id.
     */
    public static long addContact(String name, String mimetype, String... keyValues) {
        return Start.insertContact(context(), name, mimetype, keyValues);
    }

    /**
     * Runs the services the app has started so far (as the device would), and those they start,
     * waiting for their workers.
     */
    public static void runStartedServices() throws Exception {
        android.content.Intent service;
        // Five rounds let services started by other services run as well; a chain longer than that
        // is left unrun.
        for (int round = 0; round < 5; round++) {
            while ((service = Shadows.shadowOf((android.app.Application) context()).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                settle();
            }
        }
    }

    /** Lets the loader threads finish and the main looper run what they post (a second passes). */
    public static void settle() {
        // Forty rounds advance the looper clock by 40 × 40 = 1600 ms and sleep 40 × 20 = 800 ms of
        // real time.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(40, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Workers' delayed messages come due as the clock moves.
            Start.idleWorkers();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever the last workers posted.
        ShadowLooper.idleMainLooper();
    }
}
