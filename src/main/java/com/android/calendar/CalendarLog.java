package com.android.calendar;

/**
 * The log of the controller and the settings screen; the same calls as Logger2.
 */
public class CalendarLog extends Logger2 {
}
