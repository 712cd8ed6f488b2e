package com.teltario.analytics;

/**
 * Keys are stored strings, e.g. "1" for Sunday and "2" for Monday.
 */
public enum AnalyticsTracker$SettingsState$StartDay {
    LOCALE_DEFAULT("-1", "Locale default"),
    SATURDAY("7", "Saturday"),
    SUNDAY("1", "Sunday"),
    MONDAY("2", "Monday");

    public final String key;
    public final String value;

    private AnalyticsTracker$SettingsState$StartDay(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Any unmatched or null key, including "-1", yields LOCALE_DEFAULT.
     */
    public static AnalyticsTracker$SettingsState$StartDay fromKey(String key) {
        return MONDAY.key.equals(key) ? MONDAY : SATURDAY.key
                .equals(key) ? SATURDAY : SUNDAY.key.equals(key) ? SUNDAY : LOCALE_DEFAULT;
    }
}
