package com.teltario.analytics;

public enum AnalyticsTracker$SettingsState$ColorTheme {
        /**
         * DEFAULT_COLOR and RED share one key. fromKey therefore never matches either by key and
         * chooses between them only through the defaultIsRed flag.
         */
        DEFAULT_COLOR(-1225701, "Red_FFED4C1B(Default)"), RED(-1225701,
                "Red_FFED4C1B"), THEME_1(-4776932, "Theme1_B71C1C"), THEME_2(
                -28416, "Theme2_FF9100"), THEME_3(-9426022,
                "Theme3_702B9A"), THEME_4(-12627531, "Theme4_3F51B5"), THEME_5(
                -15108398, "Theme5_1976D2"), THEME_6(
                -15116118, "Theme6_1985AA"), THEME_7(
                -16738393, "Theme7_0097A7"), THEME_8(
                -14244198, "Theme8_26A69A");

    public final int key;
    public final String value;

    AnalyticsTracker$SettingsState$ColorTheme(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Any key that matches none of the eight themes falls back to RED or DEFAULT_COLOR, depending
     * on defaultIsRed.
     */
    public static AnalyticsTracker$SettingsState$ColorTheme fromKey(int key, boolean defaultIsRed) {
        if (THEME_1.key == key) {
            return THEME_1;
        }
        if (THEME_2.key == key) {
            return THEME_2;
        }
        if (THEME_3.key == key) {
            return THEME_3;
        }
        if (THEME_4.key == key) {
            return THEME_4;
        }
        if (THEME_5.key == key) {
            return THEME_5;
        }
        if (THEME_6.key == key) {
            return THEME_6;
        }
        if (THEME_7.key == key) {
            return THEME_7;
        }
        if (THEME_8.key == key) {
            return THEME_8;
        }
        return defaultIsRed ? RED : DEFAULT_COLOR;
    }
}
