package com.teltario.date;

/**
 * Codes that Constellation.getConstellation returns instead of a sign id (0 to 11).
 */
public final class ERROR {
    /**
     * All codes are negative, so they never collide with a sign id and a caller can treat any
     * value below zero as an error.
     */
    public static final int MONTH = -1;
    public static final int DAY = -2;
    public static final int MONTH_AND_DAY = -3;
    public static final int NO_MATCH = -4;

    private ERROR() {
    }
}
