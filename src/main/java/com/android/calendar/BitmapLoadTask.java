/*
 * Decodes an event's bitmap from a URL off the main thread at the given width and height, then
 * stores it in the DayView's per-event bitmap map. The result is added when the event has no
 * entry. It replaces an existing entry only when it has more bytes, and the old bitmap is
 * recycled. Each change triggers a redraw.
 */
package com.android.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {
    
    private final long mEventId;
    private final int width;
    private final int height;
    private final Context mContext;
    final DayView dayView;

    public BitmapLoadTask(DayView dayView, Context context, long eventId, int width, int height) {
        this.dayView = dayView;
        mContext = context;
        mEventId = eventId;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only the first parameter is read.
        String url = params[0];
        return BitmapUtils.decodeBitmap(mContext, url, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null result leaves the map unchanged.
        synchronized (dayView.mEventBitmaps) {
            if (bitmap != null && !dayView.mEventBitmaps.containsKey(mEventId)) {
                dayView.mEventBitmaps.put(mEventId, bitmap);
                dayView.invalidate();
            } else if (bitmap != null
                    && bitmap.getByteCount() > dayView.mEventBitmaps.get(mEventId).getByteCount()) {
                dayView.mEventBitmaps.get(mEventId).recycle();
                dayView.mEventBitmaps.put(mEventId, bitmap);
                dayView.invalidate();
            }
        }
    }

}
