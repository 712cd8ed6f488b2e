/*
 * Finishes the all-day area height animation on a DayView. Unless animations are being cancelled,
 * it clears the animated height and shows the expand icon only when not all all-day events are
 * shown. In every case it forces a remeasure and a redraw.
 */
package com.android.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AllDayAnimationListener extends AnimatorListenerAdapter {
    final DayView dayView;

    AllDayAnimationListener(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!dayView.mCancellingAnimations) {
            dayView.mAnimateAllDayHeight = 0;
            DayView.sUseAllDayExpandIcon = DayView.sShowAllAllDayEvents ? false : true;
        }
        dayView.mRemeasure = true;
        dayView.invalidate();
    }
}
