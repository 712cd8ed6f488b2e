package com.teltario.calendar.providers;

import android.net.Uri;

/**
 * The app's sticker table: which sticker (an asset or file path) each event shows.
 */
public final class Stickers {
    /**
     * StickerProvider's URI matcher uses this authority, so the two must agree.
     */
    public static final String AUTHORITY = "com.teltario.calendar.stickers";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/stickers");
    public static final String EVENT_ID = "event_id";
    public static final String STICKER_PATH = "sticker_path";

    private Stickers() {
    }
}
