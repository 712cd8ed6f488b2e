/*
 * Loads one city's weather for the calendar off the UI thread and hands it back through
 * QueryWeatherListener. The constructor turns the city id into a selection. doInBackground first
 * reads the single settings row for the temperature unit and refresh setting, then reads the
 * matching city rows. It fills a WeatherInfo keyed by Julian day, from today up to six days after
 * the last update. It returns null when either query is empty, the clock is earlier than the last
 * update, or the data is more than six days old, and onPostExecute passes that result, null
 * included, to the listener.
 */
package com.teltario.weather;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.format.Time;
import android.util.Log;

public class WeatherQueryTask extends AsyncTask<String, Void, WeatherInfo> {

    /**
     * Called once per executed task, with the loaded WeatherInfo or null.
     */
    public interface QueryWeatherListener{
        void onQueryWeatherComplete(WeatherInfo weatherInfo);
    }
	
	private static String TAG = "WeatherQueryTask";
	private Context mContext;
	private String mSelection;
    /**
     * Fixed at false, so every Log call guarded by it in this class is skipped.
     */
    private boolean isDebug = false;

    private QueryWeatherListener mQueryWeatherListener;
	
	public WeatherQueryTask(Context context , QueryWeatherListener queryWeatherListener,  String cityID){
		mContext = context;
        mQueryWeatherListener = queryWeatherListener;
		// "currentCityId" selects the current location, any other id selects that city
		if ("currentCityId".equals(cityID)) {
            mSelection = "currentLocation=0";
        } else {
            mSelection = WeatherUtils.getCitySelection(cityID);
        }
	}

	@Override
	protected WeatherInfo doInBackground(String... params) {
        if (isDebug) Log.i(TAG, "Query in background");
		// Only the first settings row by _id is read; column 0 holds the refresh frequency and
		// column 1 the temperature unit, per the reads below.
		Cursor userSettingCursor  = mContext.getContentResolver().query(WeatherUtils.getWeatherSettingUri(), 
																		WeatherUtils.WEATHER_VIEW_EDIT_PROJECTION, 
																		null, null, "_id ASC LIMIT 1");
        if (userSettingCursor != null && userSettingCursor.getCount() != 0) {
            int weatherFreq;
            String tempUnit;
            try {
                // The values are copied out and this cursor is closed before the weather query
                // starts, so only one cursor is open at a time.
                userSettingCursor.moveToFirst();
                tempUnit = userSettingCursor.getString(1);
                weatherFreq = userSettingCursor.getInt(0);
            } finally {
                if (userSettingCursor != null) userSettingCursor.close();
            }
            Cursor cursor  = mContext.getContentResolver().query(WeatherUtils.getCityWeatherUri(),
                    WeatherUtils.WEATHER_VIEW_PROJECTION, mSelection, null, null);
            WeatherInfo weatherInfoList = null;
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.getCount() != 1 && isDebug) {
                    Log.w(TAG, "Cursor count is " + cursor.getCount() + "(isn't one)");
                }
                // A WeatherInfo is created only when at least one city row exists, so an empty
                // result returns null rather than an empty object.
                weatherInfoList = new WeatherInfo(tempUnit);
                try {
                    // moveToNext from the initial position visits every row, and each row writes
                    // into the same WeatherInfo.
                    while (cursor.moveToNext()) {
                        weatherInfoList.setIsManualRefresh(weatherFreq);
                        String cityName = cursor.getString(1);
                        String country = cursor.getString(2);
                        String cityId = cursor.getString(3);
                        String currentTemp = cursor.getString(4);
                        weatherInfoList.setCityInfo(cityName, country, cityId);

                        Time current = new Time();
                        current.set(System.currentTimeMillis());
                        // Both times are reduced to Julian day numbers in their own GMT offset, so
                        // the comparisons below count calendar days, not 24-hour spans.
                        long currentJDay = Time.getJulianDay(current.normalize(true), current.gmtoff);

                        // Column 33 holds the last update time in milliseconds.
                        long lastUpdate = cursor.getLong(33);
                        Time queryTime = new Time();
                        queryTime.set(lastUpdate);
                        long queryLastJDay = Time.getJulianDay(queryTime.normalize(true), queryTime.gmtoff);

                        // A current day before the update day means the device clock is wrong;
                        // returning null avoids a negative column offset in the loop below.
                        if (currentJDay < queryLastJDay) {
                            if (isDebug) Log.e(TAG, "Get System time error(currentJDay " + currentJDay
                            + "< queryLastJDay" + queryLastJDay + ")");
                            return null;
                        }

                        // The stored data covers the update day plus six forecast days. For
                        // example, with an update on day 100 and today being day 104, the loop
                        // fills days 104 to 106 with tempIndex 4 to 6, reading highs from columns
                        // 9 to 11 and lows from 16 to 18.
                        if (currentJDay <= queryLastJDay + 6) {

                            if (isDebug) Log.i(TAG, "Save weatherInfo currentJDay" + currentJDay
                                    + ", queryLastJDay" + queryLastJDay);

                            for (long i = currentJDay;
                                 i <= queryLastJDay + 6; i++) {

                                // Columns come in blocks of seven days, each indexed by days since
                                // the update: highs 5 to 11, lows 12 to 18, weather types 19 to 25
                                // and texts 26 to 32.
                                int tempIndex = (int) (i - queryLastJDay);
                                weatherInfoList.setHightTemp(i, cursor
                                        .getString(tempIndex + 5));
                                weatherInfoList.setLowTemp(i, cursor
                                        .getString(tempIndex + 12));

                                // get weatherInfo without forecast
                                if (tempIndex == 0) { // current
                                    // The current temperature is set only when today is the update
                                    // day; on later days only forecast values are stored.
                                    weatherInfoList.setCurrentTemp(i, currentTemp);
                                    weatherInfoList.setWeatherType(i, cursor
                                            .getString(19));
                                    weatherInfoList.setWeatherText(i, cursor
                                            .getString(26));
                                } else { // forecast 1~6
                                    weatherInfoList.setWeatherType(i, cursor
                                            .getString(tempIndex
                                                    + 19));
                                    weatherInfoList.setWeatherText(i, cursor
                                            .getString(tempIndex
                                                    + 26));
                                }
                            }

                            if (isDebug) {
                                Log.i(TAG, "currentLocation="
                                        + cursor.getInt(0));
                                Log.i(TAG, "cityname=" + cityName);
                                Log.i(TAG, "country=" + country);
                                Log.i(TAG, "cityid=" + cityId);
                                Log.i(TAG, "temperature=" + currentTemp);
                                Log.i(TAG, "lastupdate_long=" + lastUpdate);
                            }

                        } else {
                            if (isDebug) Log.i(TAG, "Today is " + currentJDay
                                    + " and queryLastJDay is " + queryLastJDay
                                    + ", weather data is too old. Don't show it");
                            // Data more than six days old, for example updated on day 100 with
                            // today being day 107, yields null so nothing is shown.
                            return null;
                        }
                    }

                } finally {
                    // Closing in finally also covers the early null returns inside the loop.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Reached only after every row passed the date checks; one stale or clock-error
                // row makes the whole result null.
                return weatherInfoList;

            } else {
                if (isDebug) Log.e(TAG, "Cursor is null in background");
                if (cursor != null) cursor.close();
                return null;
            }

        } else {
            if (isDebug) Log.e(TAG, "UserSettingCursor is null in background");
            if (userSettingCursor != null) userSettingCursor.close();
            return null;
        }
	}
	
	@Override
	protected void onPostExecute(WeatherInfo weatherInfo) {
        if (isDebug) Log.i(TAG, "get WeatherInfo PostExecute: " + weatherInfo);
        // Runs on the UI thread, and the listener receives null for every failure path above.
        mQueryWeatherListener.onQueryWeatherComplete(weatherInfo);
	}
}
