/*
 * Finishes a view-flipper page change in the DayView. Each new listener bumps the shared static
 * counter and keeps its own number, so if another flip starts before this one ends, only the
 * latest listener sends the time-range event; every listener still resets both pages' flip
 * offsets.
 */
package com.android.calendar;

import android.text.format.Time;
import android.view.animation.Animation;

class ViewFlipperAnimationListener implements Animation.AnimationListener
{
    public ViewFlipperAnimationListener( DayView calendarView, Time startTime, Time endTime )
    {
        this.calendarView = calendarView;
        // Example: counter at 4, this listener takes 5; a later one takes 6, so this end no longer
        // matches.
        mCounter = DayView.sAnimationCounter + 1;
        DayView.sAnimationCounter = mCounter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onAnimationRepeat( Animation animation )
    {
    }

    @Override
    public void onAnimationStart( Animation animation )
    {
    }

    @Override
    public void onAnimationEnd( Animation animation )
    {
        final DayView currentView = (DayView) calendarView.mViewFlipper.getCurrentView();
        final DayView nextView = (DayView) calendarView.mViewFlipper.getNextView();

        currentView.mFlipOffset = 0;
        nextView.mFlipOffset = 0;

        // Only the most recently started animation sends the event
        if ( mCounter == DayView.sAnimationCounter )
        {
            calendarView.mController.sendEvent( this, 32L, startTime, endTime, null, -1L, 0, (long) 1, null,
                    null );
        }
    }

    final DayView calendarView;
    private final int mCounter;
    private final Time startTime;
    private final Time endTime;
}
