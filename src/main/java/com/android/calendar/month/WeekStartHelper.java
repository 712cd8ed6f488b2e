package com.android.calendar.month;

/**
 * The weekday (0 = Sunday ... 6) weeks start on, which the month rows use to find weekends. The
 * month list sets it from the week-start preference.
 */
public class WeekStartHelper {
    /**
     * Static, so every month row reads one shared value; 0 until the month list sets it.
     */
    public static int mFirstDayOfWeek = 0;
}
