/*
 * Gates pen features on a pen SDK version read once from a system property, and on a system
 * feature flag cached after the first lookup. hasPenFeature and both setStylusIcon overloads first
 * call supportPenVersion(1), so on a device whose property is missing or 0 they return false
 * without touching PackageManager or the reflector. The stylus icon overloads pass an icon code in
 * the STYLUS_ICON range (10000 to 10006) or a Drawable to a method reached by name through
 * AMAXReflector.
 */
package com.teltario.pen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.view.View;

import com.teltario.pimcommon.AMAXReflector;

import java.util.concurrent.atomic.AtomicBoolean;

public class PenLibrary {
    public static final int DEVICE_PEN_SDK_VERSION;
    public static final String FEATURE_ASUS_PEN = "asus.hardware.pen";
    public static final int STYLUS_ICON_ARROW_DOWN = 10003;
    public static final int STYLUS_ICON_ARROW_LEFT = 10004;
    public static final int STYLUS_ICON_ARROW_RIGHT = 10005;
    public static final int STYLUS_ICON_ARROW_UP = 10002;
    public static final int STYLUS_ICON_EDIT_TEXT = 10006;
    public static final int STYLUS_ICON_FIRST = 10000;
    public static final int STYLUS_ICON_FOCUS = 10001;
    public static final int STYLUS_ICON_HOVER = 10000;
    public static final int STYLUS_ICON_LAST = 10006;
    private static boolean sHasPenFeature;
    private static AtomicBoolean sHasPenFeatureInitialized;

    static {
        // A missing property yields 0, which fails supportPenVersion(1) and turns every gated
        // method off.
        DEVICE_PEN_SDK_VERSION = SystemProperties.getInt("ro.build.asus.version.pensdk", 0);
        sHasPenFeatureInitialized = new AtomicBoolean(false);
    }

    public static final boolean hasPenFeature(Context context) {
        if (!supportPenVersion(1)) {
            return false;
        }
        // The system feature is looked up only once and cached.
        if (sHasPenFeatureInitialized.compareAndSet(false, true)) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                sHasPenFeature = pm.hasSystemFeature(FEATURE_ASUS_PEN);
            }
        }
        return sHasPenFeature;
    }

    public static final boolean setStylusIcon(View view, int stylusIconType) {
        if (!supportPenVersion(1)) {
            return false;
        }
        // Only a result equal to Boolean.TRUE counts as success; null, false or a non-Boolean
        // return all give false.
        return Boolean.TRUE.equals(AMAXReflector.callFeatureMethod("setPreferedStylusIcon", view, stylusIconType));
    }

    public static final boolean setStylusIcon(View view, Drawable drawable) {
        if (!supportPenVersion(1)) {
            return false;
        }
        return Boolean.TRUE.equals(AMAXReflector.callFeatureMethod("setPreferedStylusIcon", view, drawable));
    }

    public static final boolean supportPenVersion(int sdkVersion) {
        // For example, a device property of 0 checked against version 1 gives 0 >= 1, so false.
        return DEVICE_PEN_SDK_VERSION >= sdkVersion;
    }

    /**
     * PEN_SDK_0_1 is the value 1 that every gated check in these classes passes to
     * supportPenVersion.
     */
    public static class SDK_VERSION_CODES {
        public static final int PEN_SDK_0_1 = 1;
    }
}
