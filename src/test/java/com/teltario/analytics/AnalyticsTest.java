/*
 * Exercises the app's analytics paths under Robolectric, with the shared test calendar set up
 * before each test. The tests cover the opt-in switch and screen hits, the weekly report schedule,
 * the weekly meeting count, and the log dump for bug reports. Hits are counted from the trackers
 * held by the analytics library instance. Work handed to services runs only inside
 * TestCalendar.runStartedServices, and asynchronous work only inside TestCalendar.settle, so each
 * assertion follows those calls.
 */
package com.teltario.analytics;

import static com.teltario.calendar.TestCalendar.insertEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.CalendarContract.Events;
import android.text.format.Time;

import com.android.calendar.BitmapUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.teltario.calendar.TestCalendar;
import com.teltario.calendar.log.LogHelper;
import com.teltario.flurry.AsusFlurryReceiver;
import com.uservoice.uservoicesdk.UserVoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Context context;
    private long calendar;

    @Before
    public void setUp() {
        calendar = TestCalendar.setUp(System.currentTimeMillis());
        context = TestCalendar.context();
    }

    /**
     * Counts, across every tracker, the hits whose type key &t is screenview and whose screen-name
     * key &cd matches. Tests compare counts taken before and after, so hits left by earlier work
     * do not matter.
     */
    private int screenViews(String name) {
        int n = 0;
        for (Tracker tracker : GoogleAnalytics.getInstance(context).getTrackers()) {
            for (Map<String, String> hit : tracker.getHits()) {
                if ("screenview".equals(hit.get("&t")) && name.equals(hit.get("&cd"))) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void switchingOnEnablesTheReceiverAndScreensReachTheTracker() throws Exception {
        int before = screenViews("Countdown");
        // Switching on is expected to enable the receiver component through the package manager.
        AnalyticsTracker.setSwitchState(context, AnalyticsTracker.SwitchState.ON);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, AnalyticsReceiver.class)));
        AnalyticsTracker.sendScreen(context, AnalyticsTracker.CalendarViewType.COUNTDOWN);
        // The screen hit only shows up after the started service has run.
        TestCalendar.runStartedServices();
        assertEquals(before + 1, screenViews("Countdown"));

        AnalyticsTracker.setSwitchState(context, AnalyticsTracker.SwitchState.OFF);
        // Services started by switching off are run before the next screen is sent, so the off
        // state is in effect; the count must then stay at before + 1.
        TestCalendar.runStartedServices();
        AnalyticsTracker.sendScreen(context, AnalyticsTracker.CalendarViewType.COUNTDOWN);
        TestCalendar.runStartedServices();
        assertEquals(before + 1, screenViews("Countdown"));
    }

    @Test
    public void theWeeklyReportRunsOnSaturdayOrAfterAWeekAndOnceADay() {
        // The Analytics object is built from one polling-behaviour XML resource and its matching
        // model.
        Analytics analytics = new Analytics(context, new int[] {com.teltario.calendar.R.xml.analytics_polling_behavior},
                new AnalyticsModel[] {AnalyticsModel.GA_POLLING_BEHAVIOR});
        SharedPreferences general = context.getSharedPreferences("general", Context.MODE_PRIVATE);
        // This is today's local midnight in millis, which the report is expected to store as
        // last_submit_time whenever it sends.
        Time midnight = new Time();
        midnight.setToNow();
        midnight.hour = 0;
        midnight.minute = 0;
        midnight.second = 0;
        long today = midnight.toMillis(false);

        // With no last_submit_time stored, the default 0 counts as never sent, so the report goes
        // out whatever the weekday.
        analytics.submitWeeklyReport(context, false);
        assertEquals("never sent: sent now, whatever the day", today, general.getLong("last_submit_time", 0));

        // Six days back is less than a week, so sending now depends on the day. On a Saturday the
        // stored time becomes today; otherwise it stays six days back.
        general.edit().putLong("last_submit_time", today - 6 * 86400000L).commit();
        analytics.submitWeeklyReport(context, false);
        boolean saturday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
        assertEquals(saturday, general.getLong("last_submit_time", 0) == today);

        // With today already stored, a second call on the same day must add no hits to any
        // tracker.
        general.edit().putLong("last_submit_time", today).commit();
        int hits = 0;
        for (Tracker t : GoogleAnalytics.getInstance(context).getTrackers()) {
            hits += t.getHits().size();
        }
        analytics.submitWeeklyReport(context, false);
        int after = 0;
        for (Tracker t : GoogleAnalytics.getInstance(context).getTrackers()) {
            after += t.getHits().size();
        }
        assertEquals("not twice the same day", hits, after);
    }

    @Test
    public void theFlurryCountTakesThisWeeksMeetingsWithGuests() throws Exception {
        long now = System.currentTimeMillis();
        // Meetings are placed one and three days ahead and one day back, each flagged as having
        // attendee data. Together with the guestless Alone event, the expected count of 2 leaves
        // out the past meeting and the event without guests.
        for (long start : new long[] {now + 86400000L, now + 3 * 86400000L, now - 86400000L}) {
            long id = insertEvent(calendar, "Meeting", start, start + 3600000L);
            ContentValues guests = new ContentValues();
            guests.put(Events.HAS_ATTENDEE_DATA, 1);
            context.getContentResolver().update(android.content.ContentUris.withAppendedId(Events.CONTENT_URI, id),
                    guests, null, null);
        }
        insertEvent(calendar, "Alone", now + 86400000L, now + 90000000L);
        // countMeetingsWeekly is private, so it is looked up by reflection with its exact
        // parameter types and made accessible; the long now is boxed to Long on invoke.
        Method count = AsusFlurryReceiver.class.getDeclaredMethod("countMeetingsWeekly",
                Context.class, Long.class, SharedPreferences.class);
        count.setAccessible(true);
        SharedPreferences sp = context.getSharedPreferences("flurry_preferences", Context.MODE_PRIVATE);
        count.invoke(new AsusFlurryReceiver(), context, now, sp);
        // A default of -1 tells a count that was never written apart from a real zero.
        assertEquals(2, sp.getInt("lastWeekMeetingCount", -1));
    }

    @Test
    public void aLogDumpZipsTheLogLinesForTheBugReport() throws Exception {
        // Bug-report launches are compared with the count taken before the dump, not with an
        // absolute number.
        int reports = UserVoice.getBugReportsLaunched();
        LogHelper.start(context);
        LogHelper.logMessage("calendar opened on the month view");
        LogHelper.dumpInfoAsync(context);
        // Settles up to 50 times, each settle lasting about a second, and stops once the launch
        // count moves.
        for (int i = 0; i < 50 && UserVoice.getBugReportsLaunched() == reports; i++) {
            TestCalendar.settle();
        }
        assertEquals(reports + 1, UserVoice.getBugReportsLaunched());
        // The attachment path comes from a shared preference. Every zip entry is appended as UTF-8
        // text, so the logged line is found whichever entry holds it.
        String zip = BitmapUtils.getSharedPreference(context, "preferences_bug_report_attachment", (String) null);
        StringBuilder all = new StringBuilder();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                all.append(out.toString("UTF-8"));
            }
        }
        assertTrue(all.toString().contains("calendar opened on the month view"));
    }
}
