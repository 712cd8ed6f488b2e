/*
 * Follows the settings path end to end. The main screen's settings menu starts
 * CalendarSettingsActivity, its first header is GeneralPreferences, and that fragment's theme
 * colour picker and week start list are changed. The main screen is then paused and resumed, and
 * its first month row is checked for the new today colour and for a week starting on Monday.
 * swatch() finds the colour cell to click inside the picker's dialog view tree.
 */
package com.android.calendar.month;

import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarSettingsActivity;
import com.android.calendar.ColorPickerPreference;
import com.android.calendar.GeneralPreferences;
import com.android.colorpicker.ColorPickerSwatch;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonthSettingsTest {

    /**
     * Child 0 of the month list is the topmost week row that is laid out.
     */
    private static MonthView firstRow(Activity activity) {
        MonthListFragment month = (MonthListFragment) activity.getFragmentManager().findFragmentById(R.id.main_pane);
        return (MonthView) month.getListView().getChildAt(0);
    }

    /**
     * Searches the view tree depth first for the first swatch showing exactly color, and returns
     * null if no swatch matches.
     */
    private static ColorPickerSwatch swatch(View view, int color) {
        if (view instanceof ColorPickerSwatch && ((ColorPickerSwatch) view).getColor() == color) {
            return (ColorPickerSwatch) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerSwatch found = swatch(((ViewGroup) view).getChildAt(i), color);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsOpenFromTheMenuAndTheirChangesReachTheMonthRows() {
        TestCalendar.setUp(millis(2026, 3, 10, 10, 0));
        ActivityController<AllInOneActivity> main = Robolectric.buildActivity(AllInOneActivity.class).setup();
        settle();
        Shadows.shadowOf(main.get()).clickMenuItem(R.id.action_settings_view);
        // Under Robolectric the menu click only records the started intent, so the test launches
        // the settings screen itself from that intent.
        Intent started = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CalendarSettingsActivity.class.getName(), started.getComponent().getClassName());
        List<PreferenceActivity.Header> headers = new ArrayList<PreferenceActivity.Header>();
        // Builds the settings activity once just to read its headers; header 0 must name the
        // GeneralPreferences fragment.
        Robolectric.buildActivity(CalendarSettingsActivity.class, started).setup().get().onBuildHeaders(headers);
        assertEquals(GeneralPreferences.class.getName(), headers.get(0).fragment);

        // Launching again with EXTRA_SHOW_FRAGMENT opens that fragment directly instead of the
        // header list.
        started.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, headers.get(0).fragment);
        CalendarSettingsActivity settings = Robolectric.buildActivity(CalendarSettingsActivity.class, started)
                .setup().get();
        GeneralPreferences general = null;
        // If more than one GeneralPreferences fragment is attached, the last one found is used.
        for (Fragment f : settings.getFragmentManager().getFragments()) {
            if (f instanceof GeneralPreferences) {
                general = (GeneralPreferences) f;
            }
        }
        assertNotNull(general);
        ColorPickerPreference theme = (ColorPickerPreference) general.findPreference(GeneralPreferences.KEY_THEME_COLOR);
        // Calling onPreferenceClick directly opens the picker, which is shown as a DialogFragment
        // tagged "color_picker_fragment_tag".
        theme.onPreferenceClick(theme);
        settle();
        DialogFragment picker = (DialogFragment) settings.getFragmentManager()
                .findFragmentByTag("color_picker_fragment_tag");
        // Takes the sixth entry of BitmapUtils.getColors and clicks the swatch that shows it in
        // the dialog.
        int blue = BitmapUtils.getColors(settings)[5];
        swatch(picker.getDialog().getWindow().getDecorView(), blue).performClick();
        ((ListPreference) general.findPreference(GeneralPreferences.KEY_WEEK_START_DAY)).setValue("2");
        settle();

        // Pauses and then resumes the main screen, as when returning from settings, before reading
        // its first row.
        main.pause().resume();
        settle();
        MonthView row = firstRow(main.get());
        assertEquals(blue, row.todayColor);
        Time first = new Time();
        first.setJulianDay(row.getFirstJulianDay());
        // With week start value "2", the first Julian day of a row falls on a Monday.
        assertEquals(Time.MONDAY, first.weekDay);
    }
}
