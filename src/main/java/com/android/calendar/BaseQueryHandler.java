/*
 * Adds to AsyncQueryHandler a delete that can be put off, posted to a Handler on the calling
 * thread's looper.
 */
package com.android.calendar;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

/**
 * An AsyncQueryHandler on the context's content resolver.
 */
public class BaseQueryHandler extends AsyncQueryHandler {
    public BaseQueryHandler(Context context) {
        super(context.getContentResolver());
    }

    /** Starts the delete after delayMillis. */
    public void startDelete(final int token, final Object cookie, final Uri uri,
            final String selection, final String[] selectionArgs, long delayMillis) {
        // A delay of zero or less deletes at once.
        if (delayMillis <= 0) {
            startDelete(token, cookie, uri, selection, selectionArgs);
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, so a delayed delete must
        // be started on a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startDelete(token, cookie, uri, selection, selectionArgs);
            }
        }, delayMillis);
    }
}
