/*
 * Callback run when a weather broadcast means displayed data must be reloaded.
 */
package com.teltario.weather;

public interface WeatherUpdateListener {
    void onWeatherChanged();
}
