/*
 * After a horizontal animation, unless mSkipAnimationEnd is set, resets the offset to 0 and sets
 * the pending flag to the opposite of the active one; a redraw is always requested.
 */
package com.android.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HorizontalAnimationEndListener extends AnimatorListenerAdapter
{
    HorizontalAnimationEndListener( DayView calendarView )
    {
        this.calendarView = calendarView;
    }

    @Override
    public void onAnimationEnd( Animator animation )
    {
        if ( !calendarView.mSkipAnimationEnd )
        {
            calendarView.mHorizontalAnimOffset = 0;
            DayView.sHorizontalFlipPending = !DayView.sHorizontalFlipActive;
        }
        calendarView.mRedrawNeeded = true;
        calendarView.invalidate();
    }

    final DayView calendarView;
}
