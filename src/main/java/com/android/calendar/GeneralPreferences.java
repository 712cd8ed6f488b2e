package com.android.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.teltario.calendar.R;
import com.teltario.weather.WeatherUtils;

/**
 * The general settings: the keys the views read, the one preferences file that holds them (the
 * default one, which this fragment writes), and the screen with the theme colour picker.
 */
public class GeneralPreferences extends PreferenceFragment implements ColorSelectionListener {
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
    public static final String KEY_COLOR_THEME_CHANGED = "preferences_color_theme_changed";
    public static final String KEY_SHOW_WEATHER = "preferences_show_weather";
    /** The city the weather follows: the weather app's city id, or "currentlocation". */
    public static final String KEY_WEATHER_LOCATION_ID = "preferences_weather_location_id";
    /** Its name, as the weather location screen stored it. */
    public static final String KEY_WEATHER_LOCATION = "preferences_weather_location";

    /**
     * Every key here lives in the default preferences file; readers and writers must both use it.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference under KEY_THEME_COLOR must be a ColorPickerPreference in the XML, or this
        // cast throws.
        addPreferencesFromResource(R.xml.general_preferences);
        ((ColorPickerPreference) findPreference(KEY_THEME_COLOR)).setColorChangeListener(this);
    }

    /** The weather location screen stores its choice itself; its name shows here on return. */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume because the location screen writes the preference itself. With
        // no stored name, the summary is null.
        findPreference(KEY_WEATHER_LOCATION).setSummary(WeatherUtils.isCurrentLocationSelected(getActivity())
                ? getString(R.string.weather_current_location)
                : getSharedPreferences(getActivity()).getString(KEY_WEATHER_LOCATION, null));
    }

    /** A new theme colour: stored, and the settings screen takes it at once. */
    @Override
    public void setSelectedColor(int color) {
        // The changed flag is stored with the colour. apply() updates the in-memory values at
        // once, so the recreated screen already reads the new colour.
        getSharedPreferences(getActivity()).edit().putInt(KEY_THEME_COLOR, color)
                .putBoolean(KEY_COLOR_THEME_CHANGED, true).apply();
        getActivity().recreate();
    }
}
