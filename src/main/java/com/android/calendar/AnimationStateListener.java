/*
 * Keeps the DayView's mIsAnimating flag in step with an animator: set on start, cleared on cancel
 * or end. Only a normal end also stops any fling and requests a redraw.
 */
package com.android.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationStateListener extends AnimatorListenerAdapter
{
    AnimationStateListener( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void onAnimationStart( Animator animation )
    {
        calendarView.mIsAnimating = true;
    }

    @Override
    public void onAnimationCancel( Animator animation )
    {
        calendarView.mIsAnimating = false;
    }

    @Override
    public void onAnimationEnd( Animator animation )
    {
        calendarView.mIsAnimating = false;
        calendarView.stopFling();
        calendarView.invalidate();
    }

    final DayView calendarView;
}
