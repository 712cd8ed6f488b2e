package com.teltario.pen.provider;

import android.content.Context;
import android.provider.Settings;

import com.teltario.pen.PenLibrary;

/**
 * Every getter returns false, or the right-hand default, when the pen feature is absent.
 */
public class PenSettings {
    public static final String AUTHORITY = "asus_pen";
    public static final int ERROR = -1;

    /**
     * Gives 0 for left or 1 for right; a missing setting, or a pen SDK below 1, lands on the
     * default.
     */
    public static int getDominantHand(Context context) {
        try {
            if (PenLibrary.hasPenFeature(context)) {
                return PenSettings$Field.getInt(context, "dominant_hand");
            }
        } catch (Settings.SettingNotFoundException e) {
        }
        // Defaults to the right hand when the setting is unavailable.
        return 1;
    }

    /**
     * The sub-option counts only while the airview master switch is on; short-circuiting skips
     * reading it otherwise.
     */
    public static boolean isAirViewAcitonBarHintEnabled(Context context) {
        return isAirViewEnabled(context) && PenSettings$Field.getBoolean(context, "airview_actionbar_hint");
    }

    /**
     * Requires both the device feature and the user setting.
     */
    public static boolean isAirViewEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings$Field.getBoolean(context, "airview");
    }

    public static boolean isAirViewInfoPreviewEnabled(Context context) {
        return isAirViewEnabled(context) && PenSettings$Field.getBoolean(context, "airview_preview");
    }

    public static boolean isAirViewNibCursorEnabled(Context context) {
        return isAirViewEnabled(context) && PenSettings$Field.getBoolean(context, "airview_nib_cursor");
    }

    public static boolean isAutoOpenInstantPageEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings$Field.getBoolean(context, PenSettings$Field.AUTO_OPEN_INSTANT_PAGE);
    }

    public static boolean isAutoScrollingEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings$Field.getBoolean(context, PenSettings$Field.AUTO_SCROLLING);
    }

    public static boolean isPenKeeperEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings$Field.getBoolean(context, PenSettings$Field.PEN_KEEPER);
    }

    public static boolean isPenSoundEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings$Field.getBoolean(context, PenSettings$Field.PEN_SOUND);
    }

    public static boolean isStylusPageEnabled(Context context) {
        return PenLibrary.hasPenFeature(context) && PenSettings$Field.getBoolean(context, "stylus_page");
    }
}
