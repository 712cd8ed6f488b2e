/*
 * The calendar's process as the device starts it under Robolectric (which uses a class of this
 * name in place of CalendarApplication): the device's own programs and data are there before the
 * calendar starts (Start.boot).
 */
package com.android.calendar;

import com.teltario.stubs.Start;

public class TestCalendarApplication extends CalendarApplication {
    @Override
    public void onCreate() {
        Start.boot(this);
        super.onCreate();
    }
}
