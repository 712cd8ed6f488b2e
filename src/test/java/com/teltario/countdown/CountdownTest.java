/*
 * Tests the countdown feature end to end under Robolectric: CountdownService handling insert and
 * visibility intents, the rows behind CountdownContract.CONTENT_URI, the countdown notification,
 * and CountdownActivity's sorted list with its delete buttons. setUp fixes the clock through
 * TestCalendar and keeps the calendar id that events are inserted into. Services are run by hand
 * with runService. A provider change broadcast leads back into the service as a queued start
 * intent, which the test pulls out and runs.
 */
package com.teltario.countdown;

import static com.teltario.calendar.TestCalendar.insertEvent;
import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.calendar.AllInOneActivity;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;
import com.teltario.calendar.providers.CountdownContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
    private Context context;
    private long calendar;

    @Before
    public void setUp() {
        calendar = TestCalendar.setUp(millis(2026, 3, 10, 10, 0));
        context = TestCalendar.context();
        // Runs before every test, ahead of any countdown call.
        CountdownUtils.checkCountdownSupported(context);
    }

    /** Runs the service as the system would, and waits for its worker. */
    private static void runService(Intent intent) {
        // startCommand passes flags 0 and start id 1. Three settle rounds let the worker finish
        // and let anything it posts to the main looper run.
        Robolectric.buildService(CountdownService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 3; i++) {
            settle();
        }
    }

    /**
     * Inserts a one-hour event and a countdown row pointing at it straight into the provider,
     * without the service. It returns the new row id parsed from the returned URI.
     */
    private long addCountdown(String title, long start) {
        long id = insertEvent(calendar, title, start, start + 3600000L);
        ContentValues v = new ContentValues();
        v.put("event_id", id);
        v.put("start", start);
        v.put("end", start + 3600000L);
        v.put("allDay", 0);
        return ContentUris.parseId(context.getContentResolver().insert(CountdownContract.CONTENT_URI, v));
    }

    /**
     * Counts every countdown row: no projection, selection or sort order.
     */
    private int countdowns() {
        Cursor c = context.getContentResolver().query(CountdownContract.CONTENT_URI, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void insertedCountdownShowsInTheNotificationWithItsDays() throws Exception {
        long start = millis(2026, 3, 15, 9, 0);
        long event = insertEvent(calendar, "Concert", start, start + 7200000L);
        // The event starts on day 15 at 09:00 and lasts two hours, while the clock stands at day
        // 10, 10:00.
        Intent insert = new Intent("asuscalendar.intent.action.COUNTDOWN_INSERT")
                .putExtra("countdownEventId", event).putExtra("beginTime", start)
                .putExtra("endTime", start + 7200000L).putExtra("allDay", false);
        runService(insert);
        assertEquals(1, countdowns());
        // The provider's change broadcast reaches the receiver, which restarts the service.
        Intent refresh;
        // Skips other queued service starts until one aimed at CountdownService. The loop needs
        // such an intent to be queued.
        do {
            refresh = Shadows.shadowOf((android.app.Application) TestCalendar.context()).getNextStartedService();
        } while (!CountdownService.class.getName().equals(refresh.getComponent().getClassName()));
        runService(refresh);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by tag countdown_notification and id 0.
        Notification n = Shadows.shadowOf(nm).getNotification("countdown_notification", 0);
        android.view.View shown = n.contentView.apply(context, new FrameLayout(context));
        // From day 10 10:00 to day 15 09:00 is 4 days 23 hours, yet the count reads 05: five
        // calendar days ahead, padded to two digits.
        assertEquals("05", ((TextView) shown.findViewById(R.id.countdown_count)).getText().toString());
        assertEquals("Concert", ((TextView) shown.findViewById(R.id.title)).getText().toString());

        // Deleting the event: the calendar provider's change broadcast takes it out at once.
        context.getContentResolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, event), null, null);
        // Deleting the event notifies the countdown side. settle delivers that notification,
        // runStartedServices runs the service it queues, and then the notification is gone.
        settle();
        TestCalendar.runStartedServices();
        assertNull(Shadows.shadowOf(nm).getNotification("countdown_notification", 0));
    }

    @Test
    public void listIsSortedByDaysLeftAndItsButtonsDelete() {
        // Three countdowns around the clock's day 10: one 10 days ahead, one 2 days ahead and one
        // 2 days past, inserted out of order.
        addCountdown("Later", millis(2026, 3, 20, 9, 0));
        addCountdown("Sooner", millis(2026, 3, 12, 9, 0));
        addCountdown("Past", millis(2026, 3, 8, 9, 0));
        CountdownActivity activity = Robolectric.buildActivity(CountdownActivity.class).setup().get();
        settle();
        ListView list = (ListView) activity.findViewById(R.id.countdown_container);
        // Sorted by days left, ascending, so the past one with negative days comes first and Later
        // comes last.
        assertEquals("Past", ((CountdownItem) list.getAdapter().getItem(0)).title);
        assertEquals("Sooner", ((CountdownItem) list.getAdapter().getItem(1)).title);
        assertEquals("Later", ((CountdownItem) list.getAdapter().getItem(2)).title);

        // A ListView creates no child rows until it is measured and laid out. The test relies on
        // 480 by 800 fitting all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Child 2 is the Later row. Its delete button removes that countdown from the provider and
        // from the adapter.
        list.getChildAt(2).findViewById(R.id.delete_btn).performClick();
        settle();
        assertEquals(2, countdowns());
        assertEquals(2, list.getAdapter().getCount());

        // After the delete, Past and Sooner remain. The overdue button removes Past, leaving 1
        // row, and finishes the activity.
        activity.findViewById(R.id.dismiss_overdue_btn).performClick();
        settle();
        assertEquals(1, countdowns());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingFromACountdownShowsAHiddenCalendarAndTheEvent() {
        long start = millis(2026, 3, 15, 9, 0);
        long event = insertEvent(calendar, "Concert", start, start + 3600000L);
        // Hides the test calendar by setting VISIBLE to 0, so the service has something to undo.
        ContentValues hidden = new ContentValues();
        hidden.put(Calendars.VISIBLE, 0);
        context.getContentResolver().update(ContentUris.withAppendedId(Calendars.CONTENT_URI, calendar), hidden, null, null);

        // The visibility check carries the event URI as data, the event's times, and the flag
        // marking it as coming from a countdown.
        Intent open = new Intent("asuscalendar.intent.action.COUNTDOWN_CHECK_CALENDAR_VISIBILITY",
                ContentUris.withAppendedId(Events.CONTENT_URI, event))
                .putExtra("beginTime", start).putExtra("endTime", start + 3600000L)
                .putExtra("allDay", false).putExtra("key_from_countdown", true);
        runService(open);

        Cursor c = context.getContentResolver().query(ContentUris.withAppendedId(Calendars.CONTENT_URI, calendar),
                new String[] {Calendars.VISIBLE}, null, null, null);
        assertTrue(c.moveToFirst());
        // The service made the calendar visible again, then launched AllInOneActivity with
        // ACTION_VIEW on the event's URI.
        assertEquals(1, c.getInt(0));
        c.close();
        Intent started = Shadows.shadowOf((android.app.Application) TestCalendar.context()).getNextStartedActivity();
        assertEquals(AllInOneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(ContentUris.withAppendedId(Events.CONTENT_URI, event), started.getData());
    }
}
