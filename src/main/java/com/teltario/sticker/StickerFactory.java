package com.teltario.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.util.Log;

import com.android.calendar.CalendarEvent;
import com.teltario.calendar.animationicon.icon.IconRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Factory and repository of stickers.
 */
public class StickerFactory {

    /**
     * Cache of bitmaps.
     */
    private static HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    /**
     * The map of value [event id : sticker path]
     */
    private static HashMap<Long, String> eventStickerPaths = new HashMap<Long, String>();

    /**
     * Returns null for negative ids or ids without a cached path; decoded bitmaps are kept per
     * path, so events sharing a sticker share one bitmap.
     */
    public static Bitmap loadSticker(Context context, long eventId) {
        Bitmap sticker = null;
        if (eventId >= 0) {
            String stickerPath = null;
            boolean cacheNonEmpty = !eventStickerPaths.isEmpty();
            if (cacheNonEmpty) {
                stickerPath = eventStickerPaths.get(eventId);
            }
            if (!TextUtils.isEmpty(stickerPath)) {
                sticker = bitmapCache.get(stickerPath);
                if (null == sticker) {
                    sticker = getImageFromAssetsFile(context, stickerPath);
                    if (null != sticker) {
                        bitmapCache.put(stickerPath, sticker);
                    }
                }
            }
        }
        return sticker;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Bitmap scaledBitmap = null;
        // The single & still evaluates both sides; a null bitmap or a nonpositive size gives null.
        if (null != bitmap && width > 0 & height > 0) {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return scaledBitmap;
    }

    public static Bitmap scaleToDp(Context context, Bitmap bitmap, int dp) {
        if (null != bitmap) {
            // The bitmap is scaled to a square of dp converted to pixels.
            int pixels = (int) IconRenderer.dpToPx(context, dp);
            bitmap = Bitmap.createScaledBitmap(bitmap, pixels, pixels, true);       
        }
        return bitmap;
    }

    public static ColorMatrixColorFilter saturationFilter(int saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        return filter;
    }

    /**
     * Loads sticker paths from DB.
     * 
     * @param events
     *            The events whose ids are used from the selection.
     * @param context
     *            The resource application context to access the ContentResolver
     */
    public static void cacheStickersForEvents(Context context, ArrayList<CalendarEvent> events) {
        // A non-empty list always refreshes; an empty list reloads only when nothing is cached,
        // otherwise it clears the map, and a null list always clears it.
        if (null != events && (!events.isEmpty() || eventStickerPaths.isEmpty())) {
            ArrayList<Long> eventIds = new ArrayList<Long>();
            for (CalendarEvent evt : events) {
                eventIds.add(evt.id);
            }
            cacheStickers(context, eventIds);
        } else {
            eventStickerPaths.clear();
        }
    }

    /**
     * Loads sticker paths from DB.
     * 
     * @param eventIds
     *            The event ids used for the selection.
     * @param context
     *            The resource application context to access the ContentResolver
     */
    public static void cacheStickers(Context context, List<Long> eventIds) {

        HashMap<Long, String> stickerMap = StickerDao.queryStickerPaths(context, eventIds);
        for (Long id : eventIds) {
            // An id with no row in the result gets a null path and is removed from the cache.
            cacheSticker(id, stickerMap.get(id));
        }
    }

    /**
     * Cache the sticker path of the event, or remove it when the path is empty.
     * @param eventId the event id
     * @param stickerPath the sticker path
     */
    public static void cacheSticker(long eventId, String stickerPath) {
        if (!TextUtils.isEmpty(stickerPath)) {
            eventStickerPaths.put(eventId, stickerPath);
        } else {
            eventStickerPaths.remove(eventId);
        }
    }

    private static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        try {
            // Any failure to open or decode is logged, and the method returns null. An absolute
            // path is a sticker the user picked from external storage.
            InputStream is = fileName.startsWith("/") ? new java.io.FileInputStream(fileName) : context.getAssets().open(fileName);
            if (null != is) {
                image = BitmapFactory.decodeStream(is);
                try {
                    is.close();
                } catch (IOException e) {
                    Log.d("StickerFactory", "%>  Closing the stream fail: " + fileName);
                }
            }
        } catch (Exception e) {
            Log.d("StickerFactory", "%> Get stricker from assets fail: " + fileName);
        }

        return image;
    }

}
