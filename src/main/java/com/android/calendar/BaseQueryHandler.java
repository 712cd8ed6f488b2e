package com.android.calendar;

import android.content.AsyncQueryHandler;
import android.content.Context;

/**
 * An AsyncQueryHandler on the context's content resolver.
 */
public class BaseQueryHandler extends AsyncQueryHandler {
    public BaseQueryHandler(Context context) {
        super(context.getContentResolver());
    }
}
