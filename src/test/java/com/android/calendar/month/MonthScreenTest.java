/*
 * Checks the main screen's month list. An event inserted for 18 March appears in its day's slot of
 * the right week row, and a tap on the 12 March cell makes that day the selected day and marks
 * only its row. Rows are found by Julian day among the list's laid-out children, and taps go to
 * the ListView so that it passes them to the row under the point.
 */
package com.android.calendar.month;

import static com.teltario.calendar.TestCalendar.insertEvent;
import static com.teltario.calendar.TestCalendar.julianDay;
import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.android.calendar.AllInOneActivity;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonthScreenTest {

    /**
     * Searches only the children laid out now, each covering seven days from getFirstJulianDay().
     * It returns null when that week is off screen.
     */
    private static MonthView rowOf(ListView list, int julianDay) {
        for (int i = 0; i < list.getChildCount(); i++) {
            MonthView row = (MonthView) list.getChildAt(i);
            if (julianDay >= row.getFirstJulianDay() && julianDay < row.getFirstJulianDay() + 7) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void eventShowsOnItsDayAndATapSelectsAnotherDay() {
        long calendar = TestCalendar.setUp(millis(2026, 3, 10, 10, 0));
        long event = millis(2026, 3, 18, 9, 0);
        insertEvent(calendar, "Dentist", event, event + 3600000L);

        AllInOneActivity activity = Robolectric.buildActivity(AllInOneActivity.class).setup().get();
        settle();
        MonthListFragment month = (MonthListFragment) activity.getFragmentManager()
                .findFragmentById(R.id.main_pane);
        ListView list = month.getListView();

        int eventDay = julianDay(event);
        MonthView row = rowOf(list, eventDay);
        assertNotNull(row);
        // eventsByDay is indexed by the day's offset within the row, 0 to 6. The next slot wraps
        // with % 7, so an event in slot 6 is checked against slot 0.
        int column = eventDay - row.getFirstJulianDay();
        assertEquals(1, row.eventsByDay.get(column).size());
        assertEquals("Dentist", row.eventsByDay.get(column).get(0).title);
        assertTrue(row.eventsByDay.get((column + 1) % 7).isEmpty());

        int tapDay = julianDay(millis(2026, 3, 12, 12, 0));
        MonthView tapRow = rowOf(list, tapDay);
        // Targets the centre of the day's cell: the slot plus one half, times one seventh of the
        // row width; for example, slot 3 gives 3.5/7 of the width. y is in list coordinates, which
        // is why getTop() is added.
        float x = (tapDay - tapRow.getFirstJulianDay() + 0.5f) * tapRow.getWidth() / 7;
        float y = tapRow.getTop() + tapRow.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();

        assertEquals(12, month.getSelectedDay().monthDay);
        // Looks the row up again after the tap, because the list may have rebuilt or rebound its
        // children.
        tapRow = rowOf(list, tapDay);
        assertTrue(tapRow.hasSelection);
        // mSelectedDay holds the weekday number of the selection, and the row one week after the
        // event's row must show no selection.
        assertEquals(month.getSelectedDay().weekDay, tapRow.mSelectedDay);
        assertFalse(rowOf(list, eventDay + 7).hasSelection);
    }
}
