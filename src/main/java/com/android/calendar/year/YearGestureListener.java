/*
 * Turns touch gestures on a year view into paging moves. Horizontal drags shift the view by the
 * dragged distance within year bounds. When flinging is enabled on the view, a fling animates it
 * to a target time. It reads and writes the view's fling counter, scroll offset and pending-fling
 * flag directly.
 */
package com.android.calendar.year;

import android.view.GestureDetector;
import android.view.MotionEvent;

class YearGestureListener extends GestureDetector.SimpleOnGestureListener 
{
    final YearView yearView;

    /**
     * Constructs a GestureListener for the given YearView.
     * 
     * @param view The YearView
     */
    YearGestureListener(final YearView view) 
    {
        yearView = view;
    }

    @Override
    public boolean onDown(MotionEvent e) 
    {
        // Returning true reports the down event as handled.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) 
    {
        yearView.flingCount++;
        if (YearView.FLING_ENABLED) 
        {
            float width = yearView.pageView.getWidth();
            // Distance left to the page edge; for example a width of 1080 with an offset of -300
            // leaves 780.
            float remainingDistance = width - Math.abs(yearView.scrollOffset);
            long flingTarget;
            // A second fling counted before the reset below snaps to the nearest page instead of
            // projecting a target from the velocity.
            if (yearView.flingCount >= 2) 
            {
                flingTarget = yearView.getNearestPageTime();
            } 
            else 
            {
                flingTarget = YearView.computeFlingTarget(yearView, remainingDistance, width, velocityX);
            }    
            
            yearView.animateToTime(flingTarget);
            yearView.flingCount = 0;
            yearView.isFlingPending = true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
    	// A horizontal drag moves the view while it can go that way and the first visible year is
    	// inside the shown bounds.
    	if (distanceX > 0 && yearView.canGoForward() && yearView.firstVisibleDay.year <= 2036)
		{
	    	yearView.scrollBy(distanceX);
		}
    	else if (distanceX < 0 && yearView.canGoBack() && yearView.firstVisibleDay.year >= 1970)
		{
	    	yearView.scrollBy(distanceX);
		}
		
    	return false;
    }

}
