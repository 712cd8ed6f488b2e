package com.android.calendar.month;

/**
 * The fade of today's mark in a month row: its row and its length.
 */
class AnimationHelper {
    final MonthView monthView;
    final int durationMs;

    /**
     * Holds the row and the fade length only; it animates nothing itself.
     */
    AnimationHelper(MonthView monthView, int durationMs) {
        this.monthView = monthView;
        this.durationMs = durationMs;
    }
}
