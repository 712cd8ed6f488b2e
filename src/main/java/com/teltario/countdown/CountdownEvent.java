/*
 * Holds one event's ids, title, time span, all-day flag and day count, and orders events so that
 * sorting gives fewest countdown days first, then all-day events, then earlier start, earlier end
 * and finally title.
 */
package com.teltario.countdown;

class CountdownEvent implements Comparable {
    long id;
    long eventId;
    String title;
    long startMillis;
    long endMillis;
    boolean isAllDay;
    int countdownDays;

    @Override
    public int compareTo(Object another) {
        // Casts without a check, so comparing against anything other than a CountdownEvent throws
        // ClassCastException.
        return compare((CountdownEvent)another);
    }

    CountdownEvent(long id, long eventId, String title, long startMillis, long endMillis,
            boolean isAllDay, int countdownDays) {
        this.id = id;
        this.eventId = eventId;
        this.title = title;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.isAllDay = isAllDay;
        this.countdownDays = countdownDays;
    }

    public int compare(CountdownEvent another) {
        if (countdownDays > another.countdownDays) {
            return 1;
        }
        if (countdownDays < another.countdownDays) {
            return -1;
        }
        // all day event comes first
        if (isAllDay != another.isAllDay) {
            return isAllDay ? -1 : 1;
        }
        if (startMillis > another.startMillis) {
            return 1;
        }
        if (startMillis < another.startMillis) {
            return -1;
        }
        if (endMillis > another.endMillis) {
            return 1;
        }
        if (endMillis < another.endMillis) {
            return -1;
        }
        // Titles only break ties left after days, all-day flag, start and end; a null title sorts
        // after any non-null one from either side, e.g. "Lunch" against null gives -1 and null
        // against "Lunch" gives 1.
        if (title != null && !title.equals(another.title)) {
            return another.title == null ? -1 : title.compareTo(another.title);
        }
        if (another.title == null) {
            return 0;
        }
        return 1;
    }
}
