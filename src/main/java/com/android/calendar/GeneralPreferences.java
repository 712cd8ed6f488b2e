package com.android.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

/**
 * The general settings: the keys the views read, and the one preferences file that holds them
 * (the default one, which the settings fragment writes).
 */
public class GeneralPreferences extends PreferenceFragment {
    public static final String KEY_WEEK_START_DAY = "preferences_week_start_day";
    public static final String KEY_SHOW_WEEK_NUM = "preferences_show_week_num";
    public static final String KEY_HIDE_DECLINED = "preferences_hide_declined";
    public static final String KEY_SHOW_LUNAR = "preferences_show_lunar_cal_enabled";
    public static final String KEY_LUNAR_TYPE = "preferences_lunar_cal";
    public static final String KEY_SHOW_ISLAMIC = "preferences_islamic_cal_enabled";
    public static final String KEY_ISLAMIC_FORMAT = "preferences_islamic_cal_format";
    public static final String KEY_SHOW_EVENT_COUNTS = "preferences_show_month_event_counts";
    public static final String KEY_HOME_TZ_ENABLED = "preferences_home_tz_enabled";
    public static final String KEY_HOME_TZ = "preferences_home_tz";
    public static final String KEY_HOLIDAYS = "preferences_holidays";
    public static final String KEY_THEME_COLOR = "preferences_theme_color";

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
