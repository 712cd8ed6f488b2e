/*
 * Holds one countdown row and its days-until-start value, and defines the list's sort order.
 * compareTo only casts and delegates to compareWith, so comparing with any other type throws
 * ClassCastException.
 */
package com.teltario.countdown;

class CountdownItem implements Comparable {
    int countdownDays;
    long endMillis;
    long eventId;
    long id;
    boolean isAllDay;
    long startMillis;
    String title;

    public int compareTo(Object another) {
        return compareWith((CountdownItem) another);
    }

    CountdownItem(long id, long eventId, String title, long startMillis, long endMillis, boolean isAllDay, int countdownDays) {
        this.id = id;
        this.eventId = eventId;
        this.title = title;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.isAllDay = isAllDay;
        this.countdownDays = countdownDays;
    }

    /**
     * Orders by days remaining, then all-day before timed, then earlier start, then earlier end,
     * and finally title, with a null title after a non-null one. For example, of two items both 2
     * days away, the all-day one comes first even if it starts later.
     */
    public int compareWith(CountdownItem another) {
        if (this.countdownDays > another.countdownDays) {
            return 1;
        }
        if (this.countdownDays < another.countdownDays) {
            return -1;
        }
        if (this.isAllDay != another.isAllDay) {
            return this.isAllDay ? -1 : 1;
        } else {
            if (this.startMillis > another.startMillis) {
                return 1;
            }
            if (this.startMillis < another.startMillis) {
                return -1;
            }
            if (this.endMillis > another.endMillis) {
                return 1;
            }
            if (this.endMillis < another.endMillis) {
                return -1;
            }
            if (this.title == null || this.title.equals(another.title)) {
                return another.title != null ? 1 : 0;
            } else {
                return another.title == null ? -1 : this.title.compareTo(another.title);
            }
        }
    }
}
