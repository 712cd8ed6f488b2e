package com.android.calendar;

/**
 * The calendar's logger: the names its callers use, on top of com.android.logging.Logger2
 * (tag truncation, level checks; wtf and debug are inherited).
 */
public class Logger2 extends com.android.logging.Logger2 {

    /**
     * Each short name only forwards to the base class method of the same level and returns its
     * result.
     */
    public static int d(String tag, String msg) {
        return debug(tag, msg);
    }

    public static int i(String tag, String msg) {
        return info(tag, msg);
    }

    public static int w(String tag, String msg) {
        return warn(tag, msg);
    }

    public static int e(String tag, String msg) {
        return error(tag, msg);
    }
}
