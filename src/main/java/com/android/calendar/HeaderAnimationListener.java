/*
 * Finishes the header height animation on a DayView. Unless animations are being cancelled, it
 * clears the animated height and shows the expand icon only when not all header events are shown.
 * In every case it forces a remeasure and a redraw.
 */
package com.android.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HeaderAnimationListener extends AnimatorListenerAdapter {
    final DayView dayView;

    HeaderAnimationListener(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!dayView.mCancellingAnimations) {
            dayView.mAnimateHeaderHeight = 0;
            DayView.sUseHeaderExpandIcon = DayView.sShowAllHeaderEvents ? false : true;
        }
        dayView.mRemeasure = true;
        dayView.invalidate();
    }
}
