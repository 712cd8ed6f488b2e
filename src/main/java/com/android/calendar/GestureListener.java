/*
 * Routes gestures from a GestureDetector to DayView handlers and logs each one. Taps and long
 * presses pass straight through, and a scroll first clears any pending tap. When only horizontal
 * scrolling is allowed, mostly vertical gestures are rejected and the vertical part of the rest is
 * dropped. onDown returns true because the detector needs that to report the later gestures.
 */
package com.android.calendar;

import android.text.format.Time;
import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final DayView dayView;

    GestureListener(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
        Logger2.d(DayView.TAG, "GestureDetector.onSingleTapUp");
        dayView.doSingleTapUp(ev);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent ev) {
        Logger2.d(DayView.TAG, "GestureDetector.onLongPress");
        dayView.doLongPress(ev);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Logger2.d(DayView.TAG, "GestureDetector.onScroll");
        // cleanup single tap event
        dayView.eventClickCleanup();

        if (dayView.mHorizontalScrollOnly) {
            // Mostly vertical drags are ignored but still trigger a redraw; for example, dx 5 and
            // dy 20 return false.
            if (Math.abs(distanceX) < Math.abs(distanceY)) {
                dayView.invalidate();
                return false;
            } else {
                distanceY = 0;
            }
        }

        // Probes the date one page away in the scroll direction: a positive distanceX moves
        // forward by mNumDays, and zero or negative moves back. The scroll is dropped once that
        // date's year passes 2036.
        final Time time = new Time(dayView.mBaseDate);
        time.monthDay = time.monthDay + ((distanceX > 0) ? dayView.mNumDays : -dayView.mNumDays);
        time.normalize(true);
        // if it scrolled past the end of 2036, stop
        if (time.year <= 2036) {
            dayView.handleScroll(e1, e2, distanceX, distanceY);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Logger2.d(DayView.TAG, "GestureDetector.onFling");
        if (dayView.mHorizontalScrollOnly) {
            // Applies the same dominance test as onScroll, but to velocity.
            if (Math.abs(velocityX) < Math.abs(velocityY)) {
                return false;
            } else {
                velocityY = 0;
            }
        }
        dayView.handleFling(e1, e2, velocityX, velocityY);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent ev) {
        Logger2.d(DayView.TAG, "GestureDetector.onDown");
        dayView.handleDown(ev);
        return true;
    }
}
