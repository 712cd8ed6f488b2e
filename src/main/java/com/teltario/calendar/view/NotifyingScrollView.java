package com.teltario.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/*
Allows views to be informed when the scroll position changes.
 */
public class NotifyingScrollView extends ScrollView {
    /** Told of each scroll of the view. */
    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    /**
     * Holds a single listener; registering another replaces the previous one.
     */
    private OnScrollChangedListener scrollListener;

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    public NotifyingScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public NotifyingScrollView(Context context)
    {
        super(context);
    }
    /*
    Called when the scroll position changes.
    */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // The superclass runs first, so the listener sees the view after the platform has handled
        // the scroll.
        super.onScrollChanged(l, t, oldl, oldt);
        // No listener has to be registered; scrolling works the same without one.
        if( scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
    /*
    Register as a listener of this scroll view.
    */
    public void setOnScrollChangedListener(OnScrollChangedListener listener)
    {
        // Passing null stops notifications.
        scrollListener = listener;
    }
}
