/*
 * Reads per-user pen settings by key through an internal PenField store queried with the app's
 * ContentResolver. Each public query first calls PenLibrary.hasPenFeature, and the Field accessors
 * check the pen SDK version again, so without pen support no store read happens and the methods
 * fall back to false or the right-hand default. The airview sub-options (action bar hint, preview,
 * nib cursor) go through isAirViewEnabled, so they report true only when the main airview flag is
 * also on.
 */
package com.teltario.pen.provider;

import android.content.Context;
import android.provider.Settings;

import com.teltario.pen.PenLibrary;
import android.net.Uri;

public class PenSettings {
    public static final String AUTHORITY = "asus_pen";
    public static final int ERROR = -1;

    public static int getDominantHand(Context context) {
        try {
            // A missing pen feature, a failed version check or an absent key all end at the
            // right-hand default below.
            if (PenLibrary.hasPenFeature(context)) {
                return PenSettings.Field.getInt(context, "dominant_hand");
            }
        } catch (Settings.SettingNotFoundException e) {
        }
        // Defaults to the right hand when the setting is unavailable.
        return 1;
    }

    public static boolean isAirViewAcitonBarHintEnabled(Context context) {
        // Because of the && short-circuit, the hint key is read only after the pen feature and the
        // airview flag are both true.
        return isAirViewEnabled(context) && PenSettings.Field.getBoolean(context, "airview_actionbar_hint");
    }

    public static boolean isAirViewEnabled(Context context) {
        // hasPenFeature is checked first, so the store is never queried on devices without the
        // feature.
        return PenLibrary.hasPenFeature(context) && PenSettings.Field.getBoolean(context, "airview");
    }

    public static boolean isAirViewInfoPreviewEnabled(Context context) {
        return isAirViewEnabled(context) && PenSettings.Field.getBoolean(context, "airview_preview");
    }

    public static boolean isAirViewNibCursorEnabled(Context context) {
        return isAirViewEnabled(context) && PenSettings.Field.getBoolean(context, "airview_nib_cursor");
    }

    public static boolean isAutoOpenInstantPageEnabled(Context context) {
        // The Field constants hold the same strings that the other methods pass as literals.
        return PenLibrary.hasPenFeature(context) && PenSettings.Field.getBoolean(context, PenSettings.Field.AUTO_OPEN_INSTANT_PAGE);
    }

    public static boolean isAutoScrollingEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings.Field.getBoolean(context, PenSettings.Field.AUTO_SCROLLING);
    }

    public static boolean isPenKeeperEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings.Field.getBoolean(context, PenSettings.Field.PEN_KEEPER);
    }

    public static boolean isPenSoundEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings.Field.getBoolean(context, PenSettings.Field.PEN_SOUND);
    }

    public static boolean isStylusPageEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings.Field.getBoolean(context, "stylus_page");
    }

    /**
     * Holds the setting key names and package-private accessors. Each accessor forwards the key
     * and the context's ContentResolver to the internal PenField. When the pen SDK version is
     * below 1, getBoolean returns false, getString and getUriFor return null, and getInt throws.
     */
    public static final class Field {
        public static final String AIRVIEW = "airview";
        public static final String AIRVIEW_ACTIONBAR_HINT = "airview_actionbar_hint";
        public static final String AIRVIEW_NIB_CURSOR = "airview_nib_cursor";
        public static final String AIRVIEW_PREVIEW = "airview_preview";
        public static final String AUTO_OPEN_INSTANT_PAGE = "auto_open_instant_page";
        public static final String AUTO_SCROLLING = "auto_scrolling";
        public static final Uri CONTENT_URI = Uri.parse("content://" + PenSettings.AUTHORITY + "/pen");
        public static final String DOMINANT_HAND = "dominant_hand";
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

        static int getInt(Context context, String name) throws Settings.SettingNotFoundException {
            if (!PenLibrary.supportPenVersion(1)) {
                // Throwing here, rather than returning a sentinel, lets getDominantHand treat an
                // unsupported version like a missing setting.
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

        static Uri getUriFor(String name) {
            if (!PenLibrary.supportPenVersion(1)) {
                return null;
            }
            return Uri.withAppendedPath(CONTENT_URI, name);
        }
    }
}
