/*
 * Loads the temperature unit and one summary row per saved city off the UI thread, then hands the
 * list to the shared WeatherLocationSettings on the UI thread. doInBackground delegates to
 * queryWeatherList, which reads the unit from the first widgetcity row before it reads the
 * cityweather rows. onPostExecute stores the list in settings.weatherInfos and pushes it into
 * settings.cityList.
 */
package com.teltario.weather;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

class WeatherCacheLoader extends AsyncTask<String, Void, ArrayList<WeatherInfo>> {

    private Context mContext;
    final WeatherLocationSettings settings;

    public WeatherCacheLoader(
            WeatherLocationSettings settings,
            Context context) {
        super();
        this.settings = settings;
        this.mContext = context;
    }

    @Override
    protected ArrayList<WeatherInfo> doInBackground(String[] params) {
        return queryWeatherList(params);
    }

    @Override
    protected void onPostExecute(ArrayList<WeatherInfo> weatherInfos) {
        settings.weatherInfos = weatherInfos;
        settings.cityList.setWeatherInfos(this.settings.weatherInfos);
    }

    /**
     * Returns null, not an empty list, when either query yields no cursor or no rows, and
     * onPostExecute passes that null straight on. The params are not read. Column positions follow
     * WeatherUtils.CITY_WEATHER_COLUMNS: 0 currentLocation, 1 to 3 the city fields, 4 temperature
     * and 5 icon, with temperature and icon stored under day 0.
     */
    protected ArrayList<WeatherInfo> queryWeatherList(String[] params) {
        Cursor tempUnitCursor = null;
        Cursor forecastCursor = null;

        try {
            tempUnitCursor = mContext.getContentResolver().query(
                    WeatherUtils.getWidgetCityUri(), WeatherUtils.TEMP_UNIT_COLUMN, null, null,
                    "_id ASC LIMIT 1");
            if (null == tempUnitCursor || 0 == tempUnitCursor.getCount()) {
                return null;
            }
            tempUnitCursor.moveToFirst();
            String tempUnit = tempUnitCursor.getString(0);
            tempUnitCursor.close();
            // Cleared after closing so the finally block does not close it a second time.
            tempUnitCursor = null;

            forecastCursor = mContext.getContentResolver().query(WeatherUtils.getCityWeatherUri(),
                    WeatherUtils.CITY_WEATHER_COLUMNS, null, null, null);

            if (null == forecastCursor || 0 == forecastCursor.getCount()) {
                return null;
            }

            ArrayList<WeatherInfo> weatherInfos = new ArrayList<WeatherInfo>();
            while (forecastCursor.moveToNext()) {
                WeatherInfo weatherInfo = new WeatherInfo(tempUnit);
                weatherInfo.setCity(forecastCursor.getString(1),
                        forecastCursor.getString(2),
                        forecastCursor.getString(3));
                int curLocation = forecastCursor.getInt(0);
                weatherInfo.setCurrentLocation(curLocation);
                weatherInfo.setTemperature(0, forecastCursor.getString(4));
                weatherInfo.setWeatherIcon(0, forecastCursor.getString(5));
                weatherInfos.add(weatherInfo);
            }
            return weatherInfos;
        } finally {
            if (tempUnitCursor != null) {
                tempUnitCursor.close();
            }
            if (forecastCursor != null) {
                forecastCursor.close();
            }
        }
    }

}
