/*
 * Advances a fling one step per run. While the scroller is running and the view is not paused, it
 * updates the vertical offset, feeds the edge glow, recomputes the first hour and reposts itself.
 * When the fling ends or the view is paused, it resets the selected hour and redraws.
 */
package com.android.calendar;

class FlingRunnable implements Runnable {
    final DayView dayView;

    FlingRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        // Once mScrolling is false it stays false, so the loop stops even if the scroller would
        // keep going.
        dayView.mScrolling = dayView.mScrolling && dayView.mScroller.computeScrollOffset();
        if (dayView.mScrolling && !dayView.mPaused) {
            // over scroll
            dayView.mViewStartY = dayView.mScroller.getCurrY();
            // The glow absorbs at most once per armed fling, using the velocity stored on the
            // previous step.
            if (dayView.mCallEdgeEffectOnAbsorb) {
                if (dayView.mViewStartY < 0) {
                    dayView.mEdgeEffectTop.onAbsorb((int)dayView.mLastVelocity);
                    dayView.mCallEdgeEffectOnAbsorb = false;
                } else if (dayView.mViewStartY > dayView.mMaxViewStartY) {
                    dayView.mEdgeEffectBottom.onAbsorb((int)dayView.mLastVelocity);
                    dayView.mCallEdgeEffectOnAbsorb = false;
                }
                dayView.mLastVelocity = dayView.mScroller.getCurrVelocity();
            }

            // Clamping applies only if the scroll began exactly at the top or bottom. For example,
            // a scroll starting at 0 that reaches -30 snaps back to 0, while a fling started
            // mid-range may overshoot.
            if (dayView.mScrollStartY == 0 || dayView.mScrollStartY == dayView.mMaxViewStartY) {
                if (dayView.mViewStartY < 0) {
                    dayView.mViewStartY = 0;
                } else if (dayView.mViewStartY > dayView.mMaxViewStartY) {
                    dayView.mViewStartY = dayView.mMaxViewStartY;
                }
            }

            dayView.computeFirstHour();
            dayView.mHandler.post(this);
            dayView.invalidate();
        } else {
            dayView.resetSelectedHour();
            dayView.invalidate();
        }
    }
}
