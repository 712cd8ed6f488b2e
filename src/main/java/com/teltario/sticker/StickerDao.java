/*
 * Reads and writes the sticker path attached to each calendar event through the Stickers content
 * provider, keyed by event id. queryStickerPaths fetches many events in one query and
 * getStickerPath fetches one. saveSticker updates an existing row first and inserts only when the
 * update changed nothing, while an empty path deletes the row instead. Saving a nonempty path also
 * sets a shared preference flag.
 */
package com.teltario.sticker;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.providers.Stickers;

import java.util.HashMap;
import java.util.List;

public class StickerDao {

    /**
     * Order matters: the read loop takes column 0 as the event id and column 1 as the path.
     */
    private static final String[] COLUMNS = new String[] {
            "event_id",
            "sticker_path",
    };
    private static ContentValues values;

    /**
     * Loads sticker paths from DB.
     * 
     * @param eventIds
     *            the event ids to query the DB.
     * @param context
     *            The application context to access the ContentResolver
     */
    public static HashMap<Long, String> queryStickerPaths(Context context, List<Long> eventIds) {
        HashMap<Long, String> stickerMap = new HashMap<Long, String>();
        // A null or empty id list returns an empty map without querying.
        if (null != eventIds && !eventIds.isEmpty()) {
            // Ids 3 and 7 give the selection event_id IN ('3', '7').
            StringBuilder idWhereClause = new StringBuilder("event_id" + " IN ('");
            idWhereClause.append(TextUtils.join("', '", eventIds)).append("')");
            Cursor cursor = context.getContentResolver()
                    .query(Stickers.CONTENT_URI, COLUMNS, idWhereClause.toString(),
                            null, null);
            if (null != cursor) {
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        String stickerPath = cursor.getString(1);

                        // If several rows share an event id, the last one read wins.
                        stickerMap.put(eventId, stickerPath);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading throws.
                    cursor.close();
                }
            }
        }
        return stickerMap;
    }

    public static String getStickerPath(Context context, long eventId) {
        String stickerPath = null;
        // Negative ids skip the query; the result is also null when no row matches.
        if (eventId >= 0) {
            Cursor cursor = context.getContentResolver()
                    .query(Stickers.CONTENT_URI, new String[] {
                            "sticker_path" }, "event_id = ?",
                            new String[] { Long.toString(eventId) }, null);
            if (null != cursor) {
                try {
                    if (cursor.moveToFirst()) {
                        stickerPath = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return stickerPath;
    }

    public static void saveSticker(Context context, long eventId, String path) {
        if (!TextUtils.isEmpty(path)) {
            // update returns the number of rows changed, so zero means the event has no sticker
            // row yet.
            if (0 == updateSticker(context, eventId, path)) {
                insertSticker(context, eventId, path);
            }
            SharedPreferences prefs = GeneralPreferences.getSharedPreferences(context);
            // commit writes the flag synchronously before returning.
            prefs.edit().putBoolean("preferences_sticker_used", true).commit();
        } else {
            // A null or empty path means the sticker was removed.
            deleteSticker(context, eventId);
        }
    }

    private static void insertSticker(Context context, long eventId, String pictureId) {
        values = new ContentValues();
        values.put("event_id", eventId);
        values.put("sticker_path", pictureId);
        context.getContentResolver()
                .insert(Stickers.CONTENT_URI, values);
    }

    private static int updateSticker(Context context, long eventId, String pictureId) {
        values = new ContentValues();
        values.put("event_id", eventId);
        values.put("sticker_path", pictureId);

        return context.getContentResolver()
                .update(Stickers.CONTENT_URI, values, "event_id = ?",
                        new String[] { Long.toString(eventId) });
    }

    /**
     * Returns how many rows were deleted, zero when the event had no sticker.
     */
    public static int deleteSticker(Context context, long eventId) {
        return context.getContentResolver()
                .delete(Stickers.CONTENT_URI, "event_id = ?",
                        new String[] { Long.toString(eventId) });
    }
}
