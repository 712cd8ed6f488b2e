/*
 * Checks which palette the calendar colour picker offers. A calendar with no account colour rows
 * gets the app's default colour list, while a synced calendar gets the colours stored for its
 * account in the provider's Colors table, with its own calendar colour preselected. Each case
 * opens a fresh dialog through open() and then reads the palette fields.
 */
package com.android.calendar;

import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Colors;

import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPaletteTest {

    /**
     * Shows the picker for one calendar and calls settle() before returning, because the
     * assertions read mColors, mUseDefaultColors and mSelectedColor straight away.
     */
    private static CalendarColorPickerDialog open(Activity activity, long calendarId) {
        CalendarColorPickerDialog dialog = CalendarColorPickerDialog.newInstance(calendarId, false);
        dialog.show(activity.getFragmentManager(), "calendar_color");
        settle();
        return dialog;
    }

    @Test
    public void paletteIsTheAccountsColoursOrTheDefaultList() {
        // setUp returns the id of the test calendar; that calendar has no account colour rows, so
        // its dialog uses the resource list.
        long local = TestCalendar.setUp(millis(2026, 3, 10, 10, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        int[] defaults = activity.getResources().getIntArray(R.array.asus_default_calendar_color_list);
        CalendarColorPickerDialog dialog = open(activity, local);
        assertEquals(defaults.length, dialog.mColors.length);
        assertEquals(true, dialog.mUseDefaultColors);

        ContentValues cal = new ContentValues();
        cal.put(Calendars.ACCOUNT_NAME, "me@example.com");
        cal.put(Calendars.ACCOUNT_TYPE, "com.example.sync");
        cal.put(Calendars.CALENDAR_COLOR, 0xFF0000FF);
        cal.put(Calendars.NAME, "Work");
        Uri synced = activity.getContentResolver().insert(Calendars.CONTENT_URI, cal);
        // Adds two calendar-type colours for the same account. The key is the low byte written in
        // decimal: "0" for 0xFF00FF00 and "255" for 0xFF0000FF, so the two keys differ.
        for (int color : new int[] {0xFF00FF00, 0xFF0000FF}) {
            ContentValues c = new ContentValues();
            c.put(Colors.ACCOUNT_NAME, "me@example.com");
            c.put(Colors.ACCOUNT_TYPE, "com.example.sync");
            c.put(Colors.COLOR_TYPE, Colors.TYPE_CALENDAR);
            c.put(Colors.COLOR_KEY, Integer.toString(color & 0xFF));
            c.put(Colors.COLOR, color);
            activity.getContentResolver().insert(CalendarContract.Colors.CONTENT_URI, c);
        }
        dialog = open(activity, android.content.ContentUris.parseId(synced));
        // The palette keeps the insertion order of the rows, and the preselected swatch is the
        // calendar's own CALENDAR_COLOR, which is the same as the second row.
        assertArrayEquals(new int[] {0xFF00FF00, 0xFF0000FF}, dialog.mColors);
        assertEquals(0xFF0000FF, dialog.mSelectedColor);
    }
}
