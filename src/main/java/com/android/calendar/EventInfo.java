/*
 * Carries one controller event: its id, event and view types, times, component and coordinates,
 * plus a packed flags word. The low byte of flags holds one response bit, 0x100 marks all-day and
 * 0x200 marks countdown. encodeFlags builds this word, and the accessors decode it after a type
 * check that logs and returns a default on misuse.
 */
package com.android.calendar;

import android.content.ComponentName;
import android.text.format.Time;

public class EventInfo {
    public long id;
    public long eventType;
    public long flags;
    public int viewType;

    public String query;
    public Time selectedTime;
    public Time startTime;
    public Time endTime;
    public ComponentName componentName;

    public int x;
    public int y;

    public boolean isAllDay() {
        boolean bl = true;
        if (this.eventType != 2L) {
            CalendarLog.wtf("CalendarController", "illegal call to isAllDay , wrong event type " + this.eventType);
            return false;
        }
        if ((0x100L & this.flags) != 0L) {
            return bl;
        }
        bl = false;
        return bl;
    }

    public boolean isFromCountdown() {
        boolean bl = true;
        // Unlike the other accessors, this guard checks viewType rather than eventType.
        if (this.viewType != 1) {
            CalendarLog.wtf("CalendarController", "illegal call to isFromCountdown , wrong view type " + this.viewType);
            return false;
        }
        if ((0x200L & this.flags) != 0L) {
            return bl;
        }
        bl = false;
        return bl;
    }

    public int getResponse() {
        if (this.eventType != 2L) {
            CalendarLog.wtf("CalendarController", "illegal call to getResponse , wrong event type " + this.eventType);
            return 0;
        }
        // The low byte maps bits 1, 2, 4 and 8 to responses 0, 1, 2 and 4. For example, flags
        // 0x304 masks to 4 and returns 2. Any other low byte is logged and returns 1.
        switch ((int)(255L & this.flags)) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 4: {
                return 2;
            }
            case 8: {
                return 4;
            }
        }
        CalendarLog.wtf("CalendarController", "Unknown attendee response " + (int)(255L & this.flags));
        return 1;
    }

    /**
     * Encodes the response as the bit that getResponse decodes, so encodeResponse(2, true) gives
     * 0x100 | 0x4 = 0x104. An unknown response is logged and encoded as bit 1.
     */
    public static long encodeResponse(int response, boolean allDay) {
        long state = 0L;
        if (allDay) {
            state = 256L;
        }

        switch (response) {
            case 0: {
                state |= 1L;
                break;
            }
            case 1: {
                state |= 2L;
                break;
            }
            case 2: {
                state |= 4L;
                break;
            }
            case 4: {
                state |= 8L;
                break;
            }
            default: {
                CalendarLog.wtf("CalendarController", "Unknown attendee response " + response);
                state |= 1L;
            }
        }
        return state;
    }

    /**
     * Adds the countdown bit on top of the response and all-day bits, so encodeFlags(2, true,
     * true) gives 0x304.
     */
    public static long encodeFlags(int response, boolean allDay, boolean fromCountdown) {
        long state = 0L;
        state |= encodeResponse(response, allDay);
        if (fromCountdown) {
            state |= 0x200L;
        }
        return state;
    }
}
