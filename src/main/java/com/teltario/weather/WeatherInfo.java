package com.teltario.weather;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * The weather of one city as the weather app stores it: the temperature unit its user chose, the
 * city, and per day the temperature, high, low, icon code and text. Days are keyed by Julian day
 * (WeatherInfoQueryTask) or by 0 for the city list's summary (WeatherCacheLoader). Temperatures are
 * stored in Celsius and given in the unit.
 */
public class WeatherInfo {
    private final String mTempUnit;
    private int mUpdateFrequency;
    private String mCityName;
    private String mCountry;
    private String mCityId;
    /**
     * -1 until it is set, which is not the current-location row (only 0 is).
     */
    private int mCurrentLocation = -1;
    private final HashMap<Integer, DayWeather> mDays = new HashMap<Integer, DayWeather>();

    private static class DayWeather {
        String temperature;
        String highTemperature;
        String lowTemperature;
        String weatherIcon;
        String weatherText;
    }

    public WeatherInfo(String tempUnit) {
        mTempUnit = tempUnit;
    }

    /**
     * A day is created on the first set, so any setter makes the days non-empty for hasForecast.
     */
    private DayWeather day(int day) {
        DayWeather weather = mDays.get(day);
        if (weather == null) {
            weather = new DayWeather();
            mDays.put(day, weather);
        }
        return weather;
    }

    public void setUpdateFrequency(int frequency) {
        mUpdateFrequency = frequency;
    }

    public void setCity(String cityName, String country, String cityId) {
        mCityName = cityName;
        mCountry = country;
        mCityId = cityId;
    }

    /** The provider's currentLocation column: 0 marks the row of the device's own location. */
    public void setCurrentLocation(int currentLocation) {
        mCurrentLocation = currentLocation;
    }

    public void setTemperature(int day, String temperature) {
        day(day).temperature = temperature;
    }

    public void setHighTemperature(int day, String temperature) {
        day(day).highTemperature = temperature;
    }

    public void setLowTemperature(int day, String temperature) {
        day(day).lowTemperature = temperature;
    }

    public void setWeatherIcon(int day, String icon) {
        day(day).weatherIcon = icon;
    }

    public void setWeatherText(int day, String text) {
        day(day).weatherText = text;
    }

    /**
     * False for the unit-only result WeatherInfoQueryTask gives when the stored data is stale (the
     * clock is before the last update, or the update is more than six days old): nothing to show.
     */
    public boolean hasForecast() {
        // Needs both a city and at least one day.
        return mCityId != null && !mDays.isEmpty();
    }

    public String getTempUnit() {
        return mTempUnit;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getCityId() {
        return mCityId;
    }

    public boolean isCurrentLocation() {
        return mCurrentLocation == 0;
    }

    public String getTemperature(int day) {
        DayWeather weather = mDays.get(day);
        // Null for a day never set; inUnit also gives null for missing or sentinel values.
        return weather == null ? null : inUnit(weather.temperature);
    }

    public String getHighTemperature(int day) {
        DayWeather weather = mDays.get(day);
        return weather == null ? null : inUnit(weather.highTemperature);
    }

    public String getLowTemperature(int day) {
        DayWeather weather = mDays.get(day);
        return weather == null ? null : inUnit(weather.lowTemperature);
    }

    /** The icon code (0 to 44) for WeatherUtils.getWeatherIcon, or -1 when the day has none. */
    public int getWeatherIcon(int day) {
        DayWeather weather = mDays.get(day);
        // An empty or non-numeric code gives -1; " 12 " gives 12 after the trim.
        if (weather == null || TextUtils.isEmpty(weather.weatherIcon)) {
            return -1;
        }
        try {
            return Integer.parseInt(weather.weatherIcon.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A stored Celsius value in the unit, or null when there is none. The forecast columns give
     * Integer.MIN_VALUE (highs) or Integer.MAX_VALUE (lows) when both day and night are missing
     * (WeatherUtils.buildTempExpression); those are no value either.
     */
    private String inUnit(String celsius) {
        // The sentinels are compared as text because they arrive as their decimal form, e.g.
        // "-2147483648".
        if (TextUtils.isEmpty(celsius) || String.valueOf(Integer.MIN_VALUE).equals(celsius)
                || String.valueOf(Integer.MAX_VALUE).equals(celsius)) {
            return null;
        }
        try {
            // Non-numeric stored text is caught and given as null rather than thrown.
            return WeatherUtils.convertTemperature(celsius, mTempUnit);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "WeatherInfo[" + mCityId + " " + mCityName + ", " + mTempUnit + ", " + mDays.size() + " days]";
    }
}
