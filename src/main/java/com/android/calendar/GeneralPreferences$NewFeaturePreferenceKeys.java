/*
 * Each constant pairs a preference key string, returned by getKey, with a boolean returned by
 * isHideInCnSku. KEY_ISLAMIC_CLICKED is the only constant set to false.
 */
package com.android.calendar;

public enum GeneralPreferences$NewFeaturePreferenceKeys {
    KEY_ENCOURAGE_US_CLICKED("preferences_encourage_us", true),
    KEY_HOLIDAY_CLICKED("key_holiday_clicked", true),
    KEY_ISLAMIC_CLICKED("key_islamic_clicked", false),
    KEY_COLOR_THEME_CLICKED("key_color_theme_clicked", true);

    private final String name;
    private final boolean mIsHideInCnSku;

    private GeneralPreferences$NewFeaturePreferenceKeys(String str, boolean isHideInCnSku) {
        this.name = str;
        this.mIsHideInCnSku = isHideInCnSku;
    }

    public String getKey() {
        return this.name;
    }

    public boolean isHideInCnSku() {
        return this.mIsHideInCnSku;
    }
}
