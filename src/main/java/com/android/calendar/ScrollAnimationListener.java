/*
 * Keeps DayView.mScrolling true while a scroll animation runs: start sets it, and cancel and end
 * clear it. End also resets the selected hour and redraws, and Animator calls end after cancel as
 * well.
 */
package com.android.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScrollAnimationListener extends AnimatorListenerAdapter {
    final DayView dayView;

    ScrollAnimationListener(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dayView.mScrolling = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        dayView.mScrolling = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dayView.mScrolling = false;
        dayView.resetSelectedHour();
        dayView.invalidate();
    }
}
