package com.teltario.pen.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.teltario.pen.PenLibrary;

/**
 * Setting keys and accessors; each accessor yields an empty result when the pen SDK level is below
 * 1.
 */
public final class PenSettings$Field {
    public static final String AIRVIEW = "airview";
    public static final String AIRVIEW_ACTIONBAR_HINT = "airview_actionbar_hint";
    public static final String AIRVIEW_NIB_CURSOR = "airview_nib_cursor";
    public static final String AIRVIEW_PREVIEW = "airview_preview";
    public static final String AUTO_OPEN_INSTANT_PAGE = "auto_open_instant_page";
    public static final String AUTO_SCROLLING = "auto_scrolling";
    public static final Uri CONTENT_URI = Uri.parse("content://" + PenSettings.AUTHORITY + "/pen");
    public static final String DOMINANT_HAND = "dominant_hand";
    /**
     * Values returned for DOMINANT_HAND; PenSettings falls back to right.
     */
    public static final int DOMINANT_HAND_LEFT = 0;
    public static final int DOMINANT_HAND_RIGHT = 1;
    public static final String PEN_KEEPER = "pen_keeper";
    public static final String PEN_SOUND = "pen_sound";
    public static final String STYLUS_PAGE = "stylus_page";

    static boolean getBoolean(Context context, String name) {
        if (!PenLibrary.supportPenVersion(1)) {
            return false;
        }
        return com.teltario.internal.pen.settings.PenSettings.PenField.getBoolean(context.getContentResolver(), name);
    }

    /**
     * Unlike the other accessors, an unsupported SDK raises SettingNotFoundException so callers
     * handle it like a missing key.
     */
    static int getInt(Context context, String name) throws Settings.SettingNotFoundException {
        if (!PenLibrary.supportPenVersion(1)) {
            throw new Settings.SettingNotFoundException(name);
        }
        return com.teltario.internal.pen.settings.PenSettings.PenField.getInt(context.getContentResolver(), name);
    }

    static String getString(Context context, String name) {
        if (!PenLibrary.supportPenVersion(1)) {
            return null;
        }
        return com.teltario.internal.pen.settings.PenSettings.PenField.getString(context.getContentResolver(), name);
    }

    /**
     * getUriFor("pen_sound") gives CONTENT_URI with "/pen_sound" appended; null below SDK 1.
     */
    static Uri getUriFor(String name) {
        if (!PenLibrary.supportPenVersion(1)) {
            return null;
        }
        return Uri.withAppendedPath(CONTENT_URI, name);
    }
}
