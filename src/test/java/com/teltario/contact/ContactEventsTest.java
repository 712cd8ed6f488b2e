/*
 * Checks that a contact's birthday becomes one all-day yearly event in the calendar named People,
 * that the month screen lists it with a birthday sticker, and that changing the contact's name and
 * date replaces that event instead of adding one. Data goes from the contacts provider through
 * ContactsEventUpdateIntentService into the calendar provider. The test reads it back with a
 * direct query and through the activity's list.
 */
package com.teltario.contact;

import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.runStartedServices;
import static org.junit.Assert.assertEquals;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import android.app.ListFragment;
import android.text.format.Time;
import android.widget.ListView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarEvent;
import com.android.calendar.EventActionDispatcher;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;
import com.teltario.calendarcontract.AsusCalendarContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ContactEventsTest {

    /**
     * Selects title, recurrence rule, all-day flag and start of every event whose calendar is
     * named People, using a subselect on Calendars. The getString and getInt indexes below depend
     * on this column order, and the caller must close the cursor.
     */
    private static Cursor peopleEvents(Context context) {
        return context.getContentResolver().query(Events.CONTENT_URI,
                new String[] {Events.TITLE, Events.RRULE, Events.ALL_DAY, Events.DTSTART},
                Events.CALENDAR_ID + " IN (SELECT _id FROM Calendars WHERE " + Calendars.NAME + "=?)",
                new String[] {"People"}, null);
    }

    @Test
    public void aBirthdayBecomesAYearlyEventOfThePeopleCalendarAndItsChangeReplacesIt() throws Exception {
        TestCalendar.setUp(millis(2026, 3, 10, 10, 0));
        Context context = TestCalendar.context();
        // addContact returns the raw contact id, which the row updates below need. The birthday is
        // stored as an Event data row with TYPE_BIRTHDAY and a yyyy-MM-dd START_DATE.
        long raw = TestCalendar.addContact("Ana Lima", Event.CONTENT_ITEM_TYPE,
                Event.START_DATE, "1990-03-18", Event.TYPE, String.valueOf(Event.TYPE_BIRTHDAY));
        // The full scan, as the contacts receiver starts it.
        context.startService(new Intent("com.teltario.intent.action.UPGRADE_SCANE_CONTACTS")
                .setClass(context, ContactsEventUpdateIntentService.class));
        // Under Robolectric a started service is only queued, so this runs the scan and its
        // inserts exist before the query.
        runStartedServices();

        Cursor c = peopleEvents(context);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Ana Lima", c.getString(0));
        // The rule comes from 1990-03-18: day 18 gives BYMONTHDAY=18 and month 03 gives BYMONTH=3.
        // The year is dropped because the event repeats every year.
        assertEquals("FREQ=YEARLY;BYMONTHDAY=18;BYMONTH=3", c.getString(1));
        // 1 marks an all-day event.
        assertEquals(1, c.getInt(2));
        c.close();

        // On the month screen, the birthday is listed on its day with its cake.
        AllInOneActivity activity = Robolectric.buildActivity(AllInOneActivity.class).setup().get();
        TestCalendar.settle();
        Time day = new Time();
        day.set(millis(2026, 3, 18, 12, 0));
        // Sends GO_TO with the same day as start, end and selected time, in month view, so the
        // secondary pane lists that day's events.
        EventActionDispatcher.getInstance(activity).dispatch(this, EventActionDispatcher.GO_TO, day, day, day,
                -1, EventActionDispatcher.VIEW_TYPE_MONTH, 0, null, null);
        TestCalendar.settle();
        // The day list is the ListFragment in the secondary pane, and item 0 must be the birthday
        // for the assertions to hold.
        ListView list = ((ListFragment) activity.getFragmentManager().findFragmentById(R.id.secondary_pane)).getListView();
        CalendarEvent birthday = (CalendarEvent) list.getAdapter().getItem(0);
        assertEquals("Ana Lima", birthday.title);
        assertEquals(AsusCalendarContract.EventTypes.TYPE_BIRTHDAY, birthday.sticker.stickerType);

        // The contact's name and birthday change in the contacts app, which tells the calendar.
        String row = ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?";
        // Both updates use the same selection on raw contact id and MIME type, so each touches
        // only this contact's name row or its event row.
        ContentValues rename = new ContentValues();
        rename.put(StructuredName.DISPLAY_NAME, "Ana Souza");
        context.getContentResolver().update(ContactsContract.Data.CONTENT_URI, rename, row,
                new String[] {String.valueOf(raw), StructuredName.CONTENT_ITEM_TYPE});
        ContentValues newBirthday = new ContentValues();
        newBirthday.put(Event.START_DATE, "1990-03-20");
        context.getContentResolver().update(ContactsContract.Data.CONTENT_URI, newBirthday, row,
                new String[] {String.valueOf(raw), Event.CONTENT_ITEM_TYPE});
        // settle lets the contacts change reach the calendar, which queues the update service, and
        // runStartedServices then runs it.
        TestCalendar.settle();
        runStartedServices();

        c = peopleEvents(context);
        // Still exactly one row: the changed birthday replaced the old event rather than adding a
        // second.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Ana Souza", c.getString(0));
        assertEquals("FREQ=YEARLY;BYMONTHDAY=20;BYMONTH=3", c.getString(1));
        c.close();
    }
}
