/*
 * Robolectric tests that drive the full calendar activity against a test calendar and check the
 * secondary-pane event list. Each test inserts events into the calendar id saved by setUp, starts
 * the activity through start(), and calls settle() after each action before reading the list
 * through titles() or the grid through selectedMonthDay(). The tests cover four flows: the list
 * follows the selected day, deleting through the long-press dialog and its confirmation, the today
 * action, and opening an event by intent, including across recreation.
 */
package com.teltario.agenda;

import static com.teltario.calendar.TestCalendar.insertEvent;
import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.provider.CalendarContract.Events;
import android.text.format.Time;
import android.widget.ListView;
import android.widget.TextView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.EventActionDispatcher;
import com.android.calendar.LongPressedEventInfo;
import com.android.calendar.month.MonthListFragment;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventListTest {
    /**
     * Calendar id returned by TestCalendar.setUp; every inserted event goes into it.
     */
    private long calendar;
    /**
     * Kept so tests can deliver new intents to the running activity and recreate it.
     */
    private ActivityController<AllInOneActivity> controller;
    private AllInOneActivity activity;

    @Before
    public void setUp() {
        // The tests expect the day selected at first start, and the one the today action returns
        // to, to be the 10th.
        calendar = TestCalendar.setUp(millis(2026, 3, 10, 8, 0));
    }

    private void start() {
        start(new Intent(Intent.ACTION_MAIN));
    }

    private void start(Intent intent) {
        // setup() runs the activity through create, start and resume, so its fragments exist
        // before settle() lets pending work finish.
        controller = Robolectric.buildActivity(AllInOneActivity.class, intent).setup();
        activity = controller.get();
        settle();
    }

    private ListView list() {
        EventListFragment fragment = (EventListFragment) activity.getFragmentManager()
                .findFragmentById(R.id.secondary_pane);
        // Assumes the secondary pane holds an EventListFragment; any other fragment there makes
        // the cast throw.
        return fragment.getListView();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<String>();
        ListView list = list();
        // The footer count is subtracted because the adapter's count includes footer rows, which
        // are not events and would break the cast below.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            // String.valueOf turns a null title into the text "null" instead of throwing.
            titles.add(String.valueOf(((com.android.calendar.CalendarEvent) list.getAdapter().getItem(i)).title));
        }
        return titles;
    }

    @Test
    public void selectedDayListsItsEventsInOrderAndFollowsTheSelection() {
        insertEvent(calendar, "Late meeting", millis(2026, 3, 10, 15, 0), millis(2026, 3, 10, 16, 0));
        insertEvent(calendar, "Breakfast", millis(2026, 3, 10, 9, 0), millis(2026, 3, 10, 9, 30));
        insertEvent(calendar, "Other day", millis(2026, 3, 12, 11, 0), millis(2026, 3, 12, 12, 0));
        start();

        // The 15:00 event was inserted first, so this order shows the list sorts by start time,
        // and the event on the 12th is left out.
        assertEquals(java.util.Arrays.asList("Breakfast", "Late meeting"), titles());
        ListView list = list();
        // Measuring and laying out the list creates its child views; without this getChildAt(0)
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView start = (TextView) list.getChildAt(0).findViewById(R.id.start_time);
        // The expected text has a narrow no-break space between the time and AM.
        assertEquals("9:00\u202fAM", start.getText().toString());

        Time day = new Time();
        day.set(millis(2026, 3, 12, 0, 0));
        // Jumps the month view to the 12th; the list must then show only that day's event.
        EventActionDispatcher.getInstance(activity).dispatch(this, EventActionDispatcher.GO_TO,
                day, day, day, -1, EventActionDispatcher.VIEW_TYPE_MONTH, 0, null, null);
        settle();
        assertEquals(java.util.Arrays.asList("Other day"), titles());
    }

    @Test
    public void deletingFromTheLongPressDialogRemovesTheEvent() throws InterruptedException {
        long id = insertEvent(calendar, "Dentist", millis(2026, 3, 10, 9, 0), millis(2026, 3, 10, 10, 0));
        start();
        // The list ignores presses within a second of the last one (its creation).
        Thread.sleep(1100);

        ListView list = list();
        // Calls the long-click listener directly on the first row, which holds the only event.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        settle();
        DialogFragment choice = (DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("LongPressedAlertDialogEventListFragment");
        assertNotNull(choice);
        // The rights the dialog offers survive the info's trip through a parcel (a restored dialog).
        LongPressedEventInfo info = ((EventListFragment) activity.getFragmentManager()
                .findFragmentById(R.id.secondary_pane)).getLongPressedEventInfo();
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds the parcel so the read starts where the write began.
        parcel.setDataPosition(0);
        LongPressedEventInfo restored = (LongPressedEventInfo) LongPressedEventInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(info.mCanModify);
        assertEquals(info.mCanModify, restored.mCanModify);
        assertEquals(info.mCanRespond, restored.mCanRespond);
        AlertDialog choices = (AlertDialog) choice.getDialog();
        int delete = -1;
        // Finds the delete entry by matching its label; if several match, the last one wins.
        for (int i = 0; i < choices.getListView().getCount(); i++) {
            if (activity.getString(R.string.event_action_delete).equals(choices.getListView().getItemAtPosition(i))) {
                delete = i;
            }
        }
        choices.getListView().performItemClick(null, delete, delete);
        settle();

        // The delete choice opens a confirmation, which is the newest alert dialog.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_this_event),
                org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // An empty cursor for the event's id shows the row was removed from the provider, not just
        // hidden from the list.
        Cursor c = activity.getContentResolver().query(ContentUris.withAppendedId(Events.CONTENT_URI, id),
                null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
        assertEquals(new ArrayList<String>(), titles());
    }

    /**
     * Reads the day of the month selected in the main-pane month grid.
     */
    private int selectedMonthDay() {
        return ((MonthListFragment) activity.getFragmentManager().findFragmentById(R.id.main_pane))
                .getSelectedDay().monthDay;
    }

    @Test
    public void todayBringsTheGridAndTheListBackToToday() {
        insertEvent(calendar, "Breakfast", millis(2026, 3, 10, 9, 0), millis(2026, 3, 10, 9, 30));
        insertEvent(calendar, "Other day", millis(2026, 3, 12, 11, 0), millis(2026, 3, 12, 12, 0));
        start();
        Time day = new Time();
        day.set(millis(2026, 3, 12, 0, 0));
        EventActionDispatcher.getInstance(activity).dispatch(this, EventActionDispatcher.GO_TO,
                day, day, day, -1, EventActionDispatcher.VIEW_TYPE_MONTH, 0, null, null);
        settle();

        // Moves to the 12th first, so a pass shows the today action moved the grid back rather
        // than leaving it in place.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_today));
        settle();
        assertEquals(10, selectedMonthDay());
        assertEquals(java.util.Arrays.asList("Breakfast"), titles());
    }

    @Test
    public void anOpenedEventShowsItsDayInTheGridAndTheList() {
        long id = insertEvent(calendar, "Choir", millis(2026, 3, 17, 19, 0), millis(2026, 3, 17, 20, 0));
        // A VIEW intent without times (the main screen starts with it): the event's own start.
        start(new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(Events.CONTENT_URI, id)));
        assertEquals(17, selectedMonthDay());
        assertEquals(java.util.Arrays.asList("Choir"), titles());

        // An event the provider does not hold leaves the screen where it is.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(Events.CONTENT_URI, id + 1)));
        settle();
        assertEquals(17, selectedMonthDay());

        // The user moves to another day and turns the device: the day stays.
        Time day = new Time();
        day.set(millis(2026, 3, 12, 0, 0));
        EventActionDispatcher.getInstance(activity).dispatch(this, EventActionDispatcher.GO_TO,
                day, day, day, -1, EventActionDispatcher.VIEW_TYPE_MONTH, 0, null, null);
        // recreate() destroys the old instance, so activity must be reassigned to the new one.
        activity = controller.recreate().get();
        settle();
        assertEquals(12, selectedMonthDay());
    }
}
