/*
 * Decodes the picture at the first URL off the main thread at the square agenda picture size, then
 * on the main thread puts it in the shared cache under the event id. It shows the picture only if
 * the ImageView's tag still equals that id, because list rows are recycled and the row may show
 * another event by the time decoding ends. A failed decode changes neither the cache nor the row.
 */
package com.android.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads an event's cover picture into its agenda row (if the row still shows that event) and
 * keeps it in the cache.
 */
public class PictureLoadTask extends AsyncTask<String, Void, BitmapDrawable> {
    private final Context mContext;
    private final ImageView mView;
    private final long mEventId;
    private final LruCache<Long, BitmapDrawable> mCache;

    public PictureLoadTask(Context context, ImageView view, long eventId,
            LruCache<Long, BitmapDrawable> cache) {
        mContext = context;
        mView = view;
        mEventId = eventId;
        mCache = cache;
    }

    @Override
    protected BitmapDrawable doInBackground(String... urls) {
        int size = mContext.getResources().getDimensionPixelSize(
                com.teltario.calendar.R.dimen.agenda_picture_size);
        // Only urls[0] is read, and width and height are both the agenda size; any further URLs
        // are ignored.
        Bitmap bitmap = BitmapUtils.decodeBitmap(mContext, urls[0], size, size);
        return bitmap == null ? null : new BitmapDrawable(mContext.getResources(), bitmap);
    }

    @Override
    protected void onPostExecute(BitmapDrawable picture) {
        if (picture == null) {
            return;
        }
        mCache.put(mEventId, picture);
        // Boxing the id lets equals compare it with a Long tag; a null tag or a tag of another
        // type never matches.
        if (Long.valueOf(mEventId).equals(mView.getTag())) {
            mView.setImageDrawable(picture);
            mView.setVisibility(View.VISIBLE);
        }
    }
}
