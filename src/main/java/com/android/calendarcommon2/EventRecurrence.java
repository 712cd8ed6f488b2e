/*
 * Builds the RRULE text of a recurrence from public fields that callers set: toString writes FREQ
 * from the freq constant, then hands each BY list to appendList, which writes it only when it has
 * entries. Only the first count entries of each array are written, so callers keep each array and
 * its count in step.
 */
package com.android.calendarcommon2;

/**
 * A recurrence rule (RFC 5545 RRULE) with the parts the calendar writes: frequency, days of the
 * month and months.
 */
public class EventRecurrence {
    public static final int SECONDLY = 1;
    public static final int MINUTELY = 2;
    public static final int HOURLY = 3;
    public static final int DAILY = 4;
    public static final int WEEKLY = 5;
    public static final int MONTHLY = 6;
    public static final int YEARLY = 7;
    /**
     * Indexed by the frequency constants above, so slot 0 is empty and YEARLY (7) gives "YEARLY".
     */
    private static final String[] FREQ_NAMES = {null, "SECONDLY", "MINUTELY", "HOURLY", "DAILY",
            "WEEKLY", "MONTHLY", "YEARLY"};

    public int freq;
    public int[] bymonthday;
    public int bymonthdayCount;
    public int[] bymonth;
    public int bymonthCount;

    /** The rule, e.g. "FREQ=YEARLY;BYMONTHDAY=18;BYMONTH=12". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FREQ=").append(FREQ_NAMES[freq]);
        appendList(sb, "BYMONTHDAY", bymonthday, bymonthdayCount);
        appendList(sb, "BYMONTH", bymonth, bymonthCount);
        return sb.toString();
    }

    private static void appendList(StringBuilder sb, String name, int[] values, int count) {
        // A count of 0 writes nothing, not even the part's name.
        if (count > 0) {
            sb.append(';').append(name).append('=');
            for (int i = 0; i < count; i++) {
                // For values {1, 15} and count 2 this appends ";BYMONTHDAY=1,15".
                sb.append(i == 0 ? "" : ",").append(values[i]);
            }
        }
    }
}
