package com.android.calendar;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

/**
 * A drawable that changes with the view's state (pressed or not).
 */
public class StateDrawable extends StateListDrawable {
    /**
     * Starts with no states; they are added after construction.
     */
    public StateDrawable(Context context) {
        super();
    }
}
