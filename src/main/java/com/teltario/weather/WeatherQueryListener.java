package com.teltario.weather;

/**
 * Called on the UI thread by WeatherInfoQueryTask. The WeatherInfo is null when the weather app has
 * no settings row or no matching city, and carries only the unit when its data is stale: check
 * WeatherInfo.hasForecast before showing it.
 */
public interface WeatherQueryListener {
    /**
     * Runs on the UI thread, so keep the work here short and never assume a non-null argument.
     */
    void onWeatherInfoLoaded(WeatherInfo weatherInfo);
}
