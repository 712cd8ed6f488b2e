/*
 * Reads the photo of the contact given as the first URI on a background thread. On the UI thread
 * it caches the result under the key when both a key and a cache were given, then sets the photo
 * only if the view's tag still equals the event id, so a reused row never shows a photo that
 * belongs to another event.
 */
package com.android.calendar;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Loads a contact's photo into an agenda row, if the row still shows the same event (its tag).
 * With a key and cache, the photo is kept for the next rows of that address.
 */
public class ContactPhotoTask extends AsyncTask<Uri, Void, Drawable> {
    private final Context mContext;
    private final ImageView mView;
    private final Long mEventId;
    private final String mKey;
    private final LruCache<String, Drawable> mCache;

    public ContactPhotoTask(Context context, ImageView view, Long eventId) {
        this(context, view, eventId, null, null);
    }

    public ContactPhotoTask(Context context, ImageView view, Long eventId, String key,
            LruCache<String, Drawable> cache) {
        mContext = context;
        mView = view;
        mEventId = eventId;
        mKey = key;
        mCache = cache;
    }

    @Override
    protected Drawable doInBackground(Uri... uris) {
        InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(
                mContext.getContentResolver(), uris[0]);
        // A contact without a photo gets the default list picture.
        if (in == null) {
            return mContext.getResources().getDrawable(
                    com.teltario.calendar.R.drawable.asus_calendar_people_default_list);
        }
        return new BitmapDrawable(mContext.getResources(), in);
    }

    @Override
    protected void onPostExecute(Drawable photo) {
        if (mCache != null && mKey != null) {
            // Cached even when the row has moved on, and the default picture is cached too, so
            // later rows with this key skip the lookup.
            mCache.put(mKey, photo);
        }
        if (mEventId.equals(mView.getTag())) {
            mView.setImageDrawable(photo);
        }
    }
}
