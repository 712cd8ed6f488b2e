/*
 * Finishes a view-switch animation between DayViews. It resets both views' horizontal offsets,
 * then dispatches type 32 with the start and end times. The dispatch happens only if no newer
 * listener has been created since this one, which a shared static counter tracks.
 */
package com.android.calendar;

import android.text.format.Time;
import android.view.animation.Animation;

class ViewSwitchAnimationListener implements Animation.AnimationListener {
    final DayView dayView;
    private final int mCounter;
    private final Time startTime;
    private final Time endTime;

    public ViewSwitchAnimationListener(DayView dayView, Time startTime, Time endTime) {
        this.dayView = dayView;
        // Each listener takes the next counter value. For example, two quick switches take 5 and
        // 6, and only the listener holding 6 dispatches.
        mCounter = ++DayView.sCounter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Both offsets are reset on every end, even when the dispatch is skipped.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((DayView)dayView.mViewSwitcher.getCurrentView()).mViewStartX = 0;
        ((DayView)dayView.mViewSwitcher.getNextView()).mViewStartX = 0;

        // Protect against starting the next animation if the counter has
        // changed
        if (mCounter == DayView.sCounter) {
            // 在畫面切換動畫之後調用
            dayView.mController.dispatch(this, 32L, startTime, endTime, null, -1,
                    0, 1L, null, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
};
