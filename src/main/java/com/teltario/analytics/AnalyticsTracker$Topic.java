package com.teltario.analytics;

/**
 * Topic names travel as strings in the intent and are parsed back with valueOf.
 */
enum AnalyticsTracker$Topic {
        FINAL_SUBMIT, PERIODIC_SUBMIT, MENU_OPTIONS, DISPLAY_OPTIONS, SCREEN,
        HOLIDAY_OF_COUNTRY, SETTINGS_OPTIONS_COUNT, EVENT_INFO_OPERATION,EDIT_STICKER,EVENT_OPERATE;


    public static String[] toNames(AnalyticsTracker$Topic[] topics) {
        // A null array yields no topics, so the service loop does nothing.
        if (topics == null) {
            return new String[0];
        }
        String[] strings = new String[topics.length];
        for (int i = 0; i < topics.length; i++) {
            strings[i] = topics[i].name();
        }
        return strings;
    }
}
