package com.android.calendar;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Whether the calendar runs on the maker's own devices: they carry a SKU property.
 */
public class DeviceChecker {
    public static boolean isAsusDevice(Context context) {
        // Any non-empty value counts. An unset property reads as "", giving false.
        return !TextUtils.isEmpty(SystemProperties.get("ro.build.asus.sku", ""));
    }
}
