/*
 * Exercises the main screen's year page on a 360 by 640 dp xhdpi screen. setUp opens it from the
 * menu on 10 March 2026, and the tests check what it draws, how horizontal flings and drags change
 * the year, and that a tap on a month opens the month screen. fling() and drag() build gestures
 * from fractions of the view's width at mid-height, and idle() advances the main looper so pending
 * scroll animations finish before a result is read.
 */
package com.android.calendar.year;

import static com.teltario.calendar.TestCalendar.millis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.BitmapUtils;
import com.android.calendar.month.MonthListFragment;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YearViewTest {
    /**
     * English month names, compared with the drawn text in the order in which the view draws them.
     */
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    private Activity activity;
    private YearView view;

    @Before
    public void setUp() {
        TestCalendar.setUp(millis(2026, 3, 10, 10, 0));
        // Opens the main screen, switches it to the year page through the menu, and waits 100 ms
        // before taking its YearView.
        activity = Robolectric.buildActivity(AllInOneActivity.class).setup().get();
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_year_view);
        idle(100);
        view = ((YearFragment) activity.getFragmentManager().findFragmentById(R.id.main_pane)).getYearView();
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private void touch(int action, long downTime, long eventTime, float x) {
        // Every touch is at half the view's height, so only x varies; each event is recycled once
        // it has been dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A quick swipe over 40 ms from one point to another (fractions of the width). */
    private void fling(float from, float to) {
        // Sends five points over 40 ms: a down, four moves at quarters of the way, and an up. From
        // 0.8 to 0.3, the moves land at 0.675, 0.55, 0.425 and 0.3 of the width.
        float w = view.getWidth();
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, from * w);
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, t, t + 10 * i, (from + (to - from) * i / 4) * w);
        }
        touch(MotionEvent.ACTION_UP, t, t + 40, to * w);
    }

    /** A slow drag over a second that stops before the lift, so it is no fling. */
    private void drag(float from, float to) {
        // Ten moves 100 ms apart reach the end point at 1000 ms. The finger then stays there until
        // 1400 ms, so its speed at the lift is close to zero.
        float w = view.getWidth();
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, from * w);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, t, t + 100 * i, (from + (to - from) * i / 10) * w);
        }
        touch(MotionEvent.ACTION_MOVE, t, t + 1300, to * w);
        touch(MotionEvent.ACTION_UP, t, t + 1400, to * w);
    }

    @Test
    public void showsTheTwelveMonthsOfTheYearWithTodayMarked() {
        assertEquals(2026, view.getYear());
        assertEquals(2026, view.firstVisibleDay.year);

        // Records the text of each drawText(String, float, float, Paint) call during one draw of
        // the window; text drawn through other overloads is not captured.
        final List<String> texts = new ArrayList<String>();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });

        // The year, then each month: its name, seven weekday initials and its day numbers in order.
        int i = texts.indexOf("2026");
        assertTrue(i >= 0);
        // Month lengths for 2026, which is not a leap year, so February has 28 days.
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        for (int month = 0; month < 12; month++) {
            // After each month name, i += 7 skips the seven weekday initials before the day
            // numbers.
            assertEquals(MONTHS[month], texts.get(++i));
            i += 7;
            for (int day = 1; day <= days[month]; day++) {
                assertEquals(Integer.toString(day), texts.get(++i));
            }
        }

        // Today (March 10) is the only place drawn in the theme colour.
        int theme = BitmapUtils.getThemeColor(activity);
        // Month bounds are in view coordinates while the bitmap covers the whole window, so each
        // pixel is offset by the view's position in the window.
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        RectF bounds = new RectF();
        for (int month = 0; month < 12; month++) {
            view.getMonthBounds(month, bounds);
            int themePixels = 0;
            for (int y = (int) bounds.top; y < (int) bounds.bottom; y++) {
                for (int x = (int) bounds.left; x < (int) bounds.right; x++) {
                    if (bitmap.getPixel(origin[0] + x, origin[1] + y) == theme) {
                        themePixels++;
                    }
                }
            }
            // Only March (index 2) may have more than 20 pixels exactly equal to the theme colour;
            // the month name serves as the failure message.
            assertEquals(MONTHS[month], month == 2, themePixels > 20);
        }
    }

    @Test
    public void aFlingMovesToTheNextYearButNotPast2036() {
        fling(0.8f, 0.3f);
        // Right after the lift the fling is pending. After 500 ms the view has moved to 2027 and
        // settled with no scroll offset left.
        assertTrue(view.isFlingPending);
        idle(500);
        assertEquals(2027, view.getYear());
        assertEquals(0, view.scrollOffset, 0);
        assertFalse(view.isFlingPending);

        fling(0.3f, 0.8f);
        idle(500);
        assertEquals(2026, view.getYear());

        // Starting from a day in 2036, another leftward fling keeps the year at 2036.
        view.setTime(millis(2036, 6, 1, 12, 0));
        fling(0.8f, 0.3f);
        idle(500);
        assertEquals(2036, view.getYear());
    }

    @Test
    public void aDragFollowsTheFingerAndSettlesOnTheNearestYear() {
        float w = view.getWidth();
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, 0.8f * w);
        touch(MotionEvent.ACTION_MOVE, t, t + 100, 0.6f * w);
        // A move of 0.2 of the width to the left scrolls the page with the finger, before any
        // lift.
        assertTrue("the page follows the finger", view.scrollOffset > 0);
        // The second move repeats the same position 200 ms later, so the finger is still at the
        // lift; this small drag settles back on 2026.
        touch(MotionEvent.ACTION_MOVE, t, t + 300, 0.6f * w);
        touch(MotionEvent.ACTION_UP, t, t + 400, 0.6f * w);
        idle(500);
        assertEquals(2026, view.getYear());

        // A slow drag of 0.6 of the width to the right settles on the previous year, 2025, with no
        // offset left.
        drag(0.2f, 0.8f);
        idle(500);
        assertEquals(2025, view.getYear());
        assertEquals(0, view.scrollOffset, 0);
    }

    @Test
    public void aTapOnAMonthOpensTheMonthScreenOnIt() {
        RectF august = new RectF();
        // Month index 7 is August, and the tap lands at the centre of its bounds.
        view.getMonthBounds(7, august);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, august.centerX(), august.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, august.centerX(), august.centerY(), 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle(100);

        // After the tap the main pane holds the month list, whose selected day is 1 August 2026;
        // Time counts months from 0, so 7 is August.
        MonthListFragment month = (MonthListFragment) activity.getFragmentManager().findFragmentById(R.id.main_pane);
        assertEquals(2026, month.getSelectedDay().year);
        assertEquals(7, month.getSelectedDay().month);
        assertEquals(1, month.getSelectedDay().monthDay);
    }
}
