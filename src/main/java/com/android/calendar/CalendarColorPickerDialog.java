/*
 * Opens with an empty palette, then on creation queries the provider for this calendar's account
 * name, type and colour through ColorPickerQueryHandler (token 2). The calendar id travels in the
 * fragment arguments, so it survives re-creation. A picked colour is written straight to the
 * calendar row before the base class handles the selection.
 */
package com.android.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Colors;

import com.teltario.calendar.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks a calendar's colour from its account's palette (the provider's Colors), or the default
 * palette when the account has none. ColorPickerQueryHandler loads the palette.
 */
public class CalendarColorPickerDialog extends ColorPickerDialogFragment {
    private static final String KEY_CALENDAR_ID = "calendar_id";
    /**
     * The colour and its key, as read from the Colors table; package-visible for use outside this
     * class.
     */
    static final String[] PROJECTION = new String[] {Colors.COLOR, Colors.COLOR_KEY};
    private static final String[] CALENDAR_PROJECTION = new String[] {
            Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars.CALENDAR_COLOR};

    Context context;
    String mAccountName;
    String mAccountType;
    boolean mUseDefaultColors;
    final Map<Integer, Integer> colorCounts = new HashMap<Integer, Integer>();
    private long mCalendarId;

    public static CalendarColorPickerDialog newInstance(long calendarId, boolean isTablet) {
        CalendarColorPickerDialog dialog = new CalendarColorPickerDialog();
        // Runs before the calendar id is stored, because that id goes into the same arguments
        // bundle that getArguments() returns here.
        dialog.setArguments(new int[0], 0, 4, isTablet);
        dialog.getArguments().putLong(KEY_CALENDAR_ID, calendarId);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field because onColorSelected uses it to reach the content resolver.
        context = getActivity();
        mCalendarId = getArguments().getLong(KEY_CALENDAR_ID);
        new ColorPickerQueryHandler(this, context).startQuery(2, null,
                ContentUris.withAppendedId(Calendars.CONTENT_URI, mCalendarId), CALENDAR_PROJECTION,
                null, null, null);
    }

    @Override
    public void onColorSelected(int color) {
        ContentValues values = new ContentValues();
        values.put(Calendars.CALENDAR_COLOR, color);
        // Updates only the row whose id is appended to the Calendars URI, with no further
        // selection.
        context.getContentResolver().update(ContentUris.withAppendedId(Calendars.CONTENT_URI, mCalendarId),
                values, null, null);
        super.onColorSelected(color);
    }
}
