/*
 * Drives the main screen's day and week views under Robolectric with native graphics on a 400 by
 * 700 dp screen. Each test seeds events for the test calendar, opens the view through show(),
 * reads the laid-out EventBox rectangles and sends touch, hover or fling events at them. A handler
 * registered with the event dispatcher records each request it receives in sent, so navigation is
 * checked through what gets dispatched. Static all-day row flags on DayView outlive a test, so
 * they are restored afterwards.
 */
package com.android.calendar;

import static com.teltario.calendar.TestCalendar.insertEvent;
import static com.teltario.calendar.TestCalendar.julianDay;
import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.ExtendedProperties;
import android.view.InputDevice;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp")
public class DayViewTest {
    private long calendar;
    private Activity activity;
    private DayFragment fragment;
    /**
     * Holds the requests received by the handler that show() registers, in dispatch order; it is a
     * field so the anonymous handler can add to it.
     */
    private final List<EventInfo> sent = new ArrayList<EventInfo>();

    @Before
    public void setUp() {
        // TestCalendar.setUp is given 08:00 on 10 March 2026 and returns the calendar id that the
        // inserts use.
        calendar = TestCalendar.setUp(millis(2026, 3, 10, 8, 0));
    }

    @After
    public void foldTheRows() {
        // These flags are static, so a test that unfolds the all-day row would otherwise leave the
        // next test unfolded and without the expand icon.
        DayView.sShowAllAllDayEvents = false;
        DayView.sUseAllDayExpandIcon = true;
    }

    /** The day or week view of Tuesday 10 March 2026, from the main screen's menu, with a handler that records. */
    private DayView show(int numDays) {
        activity = Robolectric.buildActivity(AllInOneActivity.class).setup().get();
        settle();
        // numDays picks the menu item: 1 gives the day view and any other value gives the week
        // view.
        Shadows.shadowOf(activity).clickMenuItem(numDays == 1 ? R.id.action_day_view : R.id.action_week_view);
        fragment = (DayFragment) activity.getFragmentManager().findFragmentById(R.id.main_pane);
        EventActionDispatcher controller = EventActionDispatcher.getInstance(activity);
        // The handler declares only VIEW_EVENT and GO_TO as supported types, and it appends
        // whatever it is handed to sent.
        controller.registerEventHandler(9, new EventHandler() {
            @Override
            public long getSupportedEventTypes() {
                return EventActionDispatcher.VIEW_EVENT | EventActionDispatcher.GO_TO;
            }

            @Override
            public void handleEvent(EventInfo info) {
                sent.add(info);
            }
        });
        settle();
        // Does one full draw before returning, so the view has been laid out and painted once
        // before its boxes and sizes are read.
        draw();
        return current();
    }

    private DayView current() {
        // The fragment's view is a ViewSwitcher, and after a fling the visible DayView is its
        // other child, so tests re-read the view instead of keeping the one that show() returned.
        return (DayView) ((ViewSwitcher) fragment.getView()).getCurrentView();
    }

    private Bitmap draw() {
        // Draws the whole window into a bitmap the size of the decor view. Tests call it to push a
        // frame through after a change of state, such as the all-day row unfolding.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static DayView.EventBox box(DayView view, String title) {
        // Compares against String.valueOf(title), so an event without a title is compared as
        // "null". Returns null when no box has the title.
        for (DayView.EventBox box : view.mBoxes) {
            if (title.equals(String.valueOf(box.event.title))) {
                return box;
            }
        }
        return null;
    }

    private static void touch(View view, int action, long downTime, long time, float x, float y) {
        // Sends a one-pointer event with meta state 0. All events of one gesture get the same
        // downTime so the view treats them as a single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    private static void idle(long millis) {
        // Runs the looper in 20 ms steps so delayed messages run close to their due time. The step
        // count rounds up: idle(300) runs 15 steps, and idle(30) runs 40 ms.
        for (long t = 0; t < millis; t += 20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static MotionEvent stylus(int action, float x, float y) {
        // Builds a one-pointer event whose tool type and input source are both the stylus, timed
        // at the current uptime, for the view's hover handling.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
        properties[0].toolType = MotionEvent.TOOL_TYPE_STYLUS;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].x = x;
        coords[0].y = y;
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_STYLUS, 0);
    }

    /** An all-day event on a day of March 2026 (at UTC midnights, as the provider keeps them). */
    private long insertAllDay(String title, int day) {
        // The start is UTC midnight of the given day and the end exactly 86400000 ms (24 hours)
        // later; for example, day 10 gives 10 March 00:00 UTC to 11 March 00:00 UTC.
        long start = LocalDate.of(2026, 3, day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        ContentValues v = new ContentValues();
        v.put(Events.CALENDAR_ID, calendar);
        v.put(Events.TITLE, title);
        v.put(Events.ALL_DAY, 1);
        v.put(Events.DTSTART, start);
        v.put(Events.DTEND, start + 86400000L);
        v.put(Events.EVENT_TIMEZONE, "UTC");
        return ContentUris.parseId(TestCalendar.context().getContentResolver().insert(Events.CONTENT_URI, v));
    }

    @Test
    public void eventsAreLaidOutInTheirHourSlotsSideBySideWhenTheyOverlap() {
        insertEvent(calendar, "Dentist", millis(2026, 3, 10, 9, 0), millis(2026, 3, 10, 10, 0));
        insertEvent(calendar, "Call", millis(2026, 3, 10, 9, 30), millis(2026, 3, 10, 10, 30));
        DayView view = show(7);

        // Works out the expected layout: the day's column within the week, the width of one day
        // after the hour labels, and the 9:00 line, which is the first cell plus nine cell heights
        // minus the scroll offset.
        int column = julianDay(millis(2026, 3, 10, 9, 0)) - view.mFirstJulianDay;
        float dayWidth = (view.getWidth() - view.mHoursWidth) / 7f;
        float nine = view.mFirstCell + 9 * view.mCellHeight - view.mViewStartY;
        DayView.EventBox dentist = box(view, "Dentist");
        DayView.EventBox call = box(view, "Call");
        assertNotNull(dentist);
        // Dentist fills 9:00 to 10:00 and the left half of the column. Call starts half an hour
        // later, so its top is half a cell lower and it takes the right half. Each position may be
        // off by 2 px of rounding.
        assertEquals(nine, dentist.rect.top, 2);
        assertEquals(nine + view.mCellHeight, dentist.rect.bottom, 2);
        assertEquals(nine + 0.5f * view.mCellHeight, call.rect.top, 2);
        assertEquals(view.mHoursWidth + column * dayWidth, dentist.rect.left, 2);
        assertEquals(view.mHoursWidth + (column + 0.5f) * dayWidth, dentist.rect.right, 2);
        assertEquals(view.mHoursWidth + (column + 0.5f) * dayWidth, call.rect.left, 2);
        assertEquals(view.mHoursWidth + (column + 1) * dayWidth, call.rect.right, 2);
    }

    @Test
    public void aRepeatingEventShowsItsCoverOnEveryDay() {
        ContentValues v = new ContentValues();
        v.put(Events.CALENDAR_ID, calendar);
        v.put(Events.TITLE, "Standup");
        v.put(Events.DTSTART, millis(2026, 3, 9, 9, 0));
        v.put(Events.DURATION, "PT15M");
        // Makes three daily instances starting Monday 9 March: 9, 10 and 11 March, all within the
        // week shown.
        v.put(Events.RRULE, "FREQ=DAILY;COUNT=3");
        v.put(Events.EVENT_TIMEZONE, java.util.TimeZone.getDefault().getID());
        long id = ContentUris.parseId(TestCalendar.context().getContentResolver().insert(Events.CONTENT_URI, v));
        // The cover is a single extended property named "cover" on the series row, and each
        // instance's box must carry its value as photoUri.
        ContentValues cover = new ContentValues();
        cover.put(ExtendedProperties.EVENT_ID, id);
        cover.put(ExtendedProperties.NAME, "cover");
        cover.put(ExtendedProperties.VALUE, "content://media/external/images/media/7");
        TestCalendar.context().getContentResolver().insert(ExtendedProperties.CONTENT_URI, cover);

        int days = 0;
        for (DayView.EventBox box : show(7).mBoxes) {
            if ("Standup".equals(String.valueOf(box.event.title))) {
                days++;
                assertEquals("content://media/external/images/media/7", box.event.photoUri);
            }
        }
        assertEquals(3, days);
    }

    @Test
    public void aTapOnAnEventViewsIt() {
        long id = insertEvent(calendar, "Dentist", millis(2026, 3, 10, 9, 0), millis(2026, 3, 10, 10, 0));
        DayView view = show(7);

        DayView.EventBox dentist = box(view, "Dentist");
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the box centre make a tap; idle(300) then lets the
        // delayed click handling run.
        touch(view, MotionEvent.ACTION_DOWN, now, now, dentist.rect.centerX(), dentist.rect.centerY());
        touch(view, MotionEvent.ACTION_UP, now, now + 50, dentist.rect.centerX(), dentist.rect.centerY());
        idle(300);

        // The main screen goes to the viewed event's day.
        assertEquals(2, sent.size());
        assertEquals(EventActionDispatcher.GO_TO, sent.get(0).eventType);
        assertEquals(EventActionDispatcher.VIEW_EVENT, sent.get(1).eventType);
        assertEquals(id, sent.get(1).id);
    }

    @Test
    public void aFlingToTheLeftShowsTheNextWeek() {
        DayView view = show(7);
        int firstDay = view.mFirstJulianDay;

        // The swipe runs at 60% of the view height. The finger moves 0.12 of the width every 10
        // ms, from 0.9 to 0.3 of the width (0.9 minus 5 times 0.12), which is 0.6 of the width in
        // 60 ms.
        float y = view.getHeight() * 0.6f;
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, now, now, view.getWidth() * 0.9f, y);
        for (int i = 1; i <= 5; i++) {
            touch(view, MotionEvent.ACTION_MOVE, now, now + i * 10, view.getWidth() * (0.9f - i * 0.12f), y);
        }
        touch(view, MotionEvent.ACTION_UP, now, now + 60, view.getWidth() * 0.3f, y);
        // Robolectric's ViewAnimator swaps the views without starting their animations: the test
        // runs the frames of the out animation (ViewSwitchAnimationListener is its listener).
        Animation out = ((ViewSwitcher) fragment.getView()).getOutAnimation();
        Transformation transformation = new Transformation();
        while (out.getTransformation(SystemClock.uptimeMillis(), transformation)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Once the switch is done, the new current view starts seven Julian days later, and the
        // last dispatched request is a GO_TO to that day.
        settle();

        assertEquals(firstDay + 7, current().mFirstJulianDay);
        EventInfo goTo = sent.get(sent.size() - 1);
        assertEquals(EventActionDispatcher.GO_TO, goTo.eventType);
        assertEquals(firstDay + 7, julianDay(goTo.startTime.toMillis(false)));
    }

    @Test
    public void theLongPressMenusDeleteAsksToConfirm() {
        insertEvent(calendar, "Dentist", millis(2026, 3, 10, 9, 0), millis(2026, 3, 10, 10, 0));
        DayView view = show(1);

        DayView.EventBox dentist = box(view, "Dentist");
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, now, now, dentist.rect.centerX(), dentist.rect.centerY());
        // Keeping the finger down for 1000 ms of looper time makes a long press, which opens the
        // context menu as an AlertDialog list.
        idle(1000);
        touch(view, MotionEvent.ACTION_UP, now, now + 1000, dentist.rect.centerX(), dentist.rect.centerY());

        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = menu.getListView();
        int delete = -1;
        // Looks for the item whose id is 8; clicking it must open a second dialog whose message
        // asks to confirm deleting this event.
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == 8) {
                delete = i;
            }
        }
        assertTrue(delete >= 0);
        items.performItemClick(null, delete, delete);
        settle();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.delete_this_event),
                Shadows.shadowOf(confirm).getMessage().toString());
    }

    @Test
    public void aTapOnTheArrowUnfoldsTheAllDayRow() {
        // Adds four all-day events on the same day. While folded, the all-day area is two row
        // heights high.
        for (int i = 0; i < 4; i++) {
            insertAllDay("Holiday " + i, 10);
        }
        DayView view = show(1);
        assertEquals(2 * view.getResources().getDimensionPixelSize(R.dimen.day_row_height), view.mAllDayHeight);

        // Taps 2 px above the first timed cell, halfway across the hour column, where the test
        // expects the arrow. After the 600 ms idle and a redraw, the area shows all four rows and
        // the expand icon flag is off.
        float y = view.mFirstCell - 2;
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, now, now, view.mHoursWidth / 2f, y);
        touch(view, MotionEvent.ACTION_UP, now, now + 50, view.mHoursWidth / 2f, y);
        idle(600);
        draw();

        assertEquals(4 * view.getResources().getDimensionPixelSize(R.dimen.day_row_height), view.mAllDayHeight);
        assertFalse(DayView.sUseAllDayExpandIcon);
    }

    @Test
    public void thePenHoverListOpensAnEventAndCloses() {
        // Declares the pen system feature in the package manager before the screen is built,
        // because the hover list is tested with it on.
        Shadows.shadowOf(TestCalendar.context().getPackageManager()).setSystemFeature("asus.hardware.pen", true);
        long id = insertEvent(calendar, "Dentist", millis(2026, 3, 10, 9, 0), millis(2026, 3, 10, 10, 0));
        DayView view = show(1);

        DayView.EventBox dentist = box(view, "Dentist");
        view.dispatchGenericMotionEvent(stylus(MotionEvent.ACTION_HOVER_ENTER, dentist.rect.centerX(), dentist.rect.centerY()));
        view.dispatchGenericMotionEvent(stylus(MotionEvent.ACTION_HOVER_MOVE, dentist.rect.centerX(), dentist.rect.centerY()));
        // A hover enter followed by a hover move over the event's box shows the hover list with
        // one row, for that event.
        assertTrue(view.mHoverList.isShowing());
        ListView list = view.mHoverList.getListView();
        assertEquals(1, list.getAdapter().getCount());

        // Clicking that row dispatches VIEW_EVENT for the event as the second request in sent, and
        // it closes the list.
        list.performItemClick(null, 0, id);
        assertEquals(EventActionDispatcher.VIEW_EVENT, sent.get(1).eventType);
        assertEquals(id, sent.get(1).id);
        assertFalse(view.mHoverList.isShowing());
    }
}
