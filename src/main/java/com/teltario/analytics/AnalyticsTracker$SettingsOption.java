package com.teltario.analytics;

/**
 * Constant names are stored as preference keys and in the clicked-options set. Renaming a constant
 * leaves its existing stored data under the old name.
 */
public enum AnalyticsTracker$SettingsOption {
        COLOR_THEME("Color theme"), HIDE_DECLINED_EVENTS("Hide declined events"),
        SHOW_LUNAR_CALENDAR("Show Chinese lunar calendar"),
        LUNAR_CALENDAR_FORMAT("Lunar calendar format"),
        SHOW_ISLAMIC_CALENDAR("Show Islamic calendar"),
        ISLAMIC_CALENDAR_FORMAT("Islamic calendar format"),
        SHOW_WEEK_NUMBER("Show week number"), SHOW_NUMBER_OF_EVENTS("Show number of events"),
        WEEK_STARTS_ON("Week starts on"), USE_HOME_TIMEZONE("Use home time zone"),
        CLEAR_SEARCH_HISTORY("Clear search history"), SHOW_WEATHER("Show weather"),
        SHOW_SECOND_TIMEZONE("Show second time zone"), HOLIDAYS("Holidays"),
        NOTIFICATIONS("Notifications"), CHOOSE_RINGTONE("Choose ringtone"), VIBRATE("Vibrate"),
        POPUP_NOTIFICATION("Pop-up notification"), ALWAYS_NOTIFY_FROM_VIP("Always notify from VIP"),
        DEFAULT_REMINDER_TIME("Default reminder time"), QUICK_RESPONSES("Quick responses"),
        ABOUT("About"), ENCOURAGE_US("Encourage us");

    public final String value;

    AnalyticsTracker$SettingsOption(String value) {
        this.value = value;
    }
}
