/*
 * Loads one city's settings and up to seven days of forecast from the weather provider on a
 * background thread, and passes the resulting WeatherInfo to a WeatherQueryListener on the UI
 * thread. The constructor fixes the row selection. doInBackground reads the update frequency and
 * temperature unit from the first widgetcity row, then reads the matching cityweather rows, and
 * onPostExecute forwards the result through deliverResult. Forecast days are stored keyed by
 * Julian day, counted from each row's last update time.
 */
package com.teltario.weather;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.format.Time;

import com.android.calendar.Logger2;

public class WeatherInfoQueryTask extends AsyncTask<String, Void, WeatherInfo>{
    private static final String TAG = "WeatherQueryTask";
    
    private String mSelection;
    
    private Context mContext;
    private WeatherQueryListener listener;
    
    /**
     * Uses the currentLocation selection when either the passed id or the stored preference names
     * the current location, so a stored current-location preference overrides any specific cityId.
     */
    public WeatherInfoQueryTask(Context context, WeatherQueryListener listener, String cityId) {
        mContext = context;
        this.listener = listener;
        if (WeatherUtils.isCurrentLocation(cityId) || WeatherUtils.isCurrentLocationSelected(context)) {
            mSelection = "currentLocation=0";
        } else {
            mSelection = WeatherUtils.getCityIdSelection(cityId);
        }
    }

    /**
     * Returns null when the settings row or the forecast rows are missing. When the device date
     * falls before the last update day, or more than six days after it, it returns the WeatherInfo
     * as filled so far, which is possibly empty. The params are not read.
     */
    @Override
    protected WeatherInfo doInBackground(String... params) {
        Logger2.d(TAG, "Query in background");
         WeatherInfo weatherInfo = null;
        
        String tempunit;
        int frequencyCalendar;
        Cursor emailCursor = null;
        try {
            emailCursor = mContext.getContentResolver().query(WeatherUtils.getWidgetCityUri(),WeatherUtils.SETTINGS_COLUMNS , null, null, "_id ASC LIMIT 1");
        } catch (Exception e) {
            Logger2.e(TAG, "UserSettingCursor is null in background");
        }
        if (null != emailCursor && 0 != emailCursor.getCount()) {
            try {
                emailCursor.moveToFirst();
                tempunit = emailCursor.getString(1);
                // Column order follows WeatherUtils.SETTINGS_COLUMNS: frequency at 0, unit at 1.
                frequencyCalendar = emailCursor.getInt(0);
            } finally {
                if (emailCursor != null) {
                    emailCursor.close();
                }
            }
            Cursor cursor = null;
           try {
            cursor = mContext.getContentResolver().query(WeatherUtils.getCityWeatherUri(), WeatherUtils.FORECAST_COLUMNS, 
                          mSelection, null, null);
            } catch (Exception e) {
                Logger2.e(TAG, "Cursor is null in background");
            }
            if(null != cursor && 0 != cursor.getCount()) {
                // Only a warning: every row is still read into the same WeatherInfo, so later rows
                // overwrite the city fields.
                if(cursor.getCount() != 1) 
                    Logger2.w(TAG, "Cursor count is " + cursor.getCount() + "(isn't one)");
                weatherInfo = new WeatherInfo(tempunit);
               
                try {                   
                    while(cursor.moveToNext()) {
                        //get current date
                        Time mCurrentTime = new Time();
                        mCurrentTime.set(System.currentTimeMillis());       
                        long nowmilli = mCurrentTime.normalize(true);
                        int currentJDay = Time.getJulianDay(nowmilli, mCurrentTime.gmtoff);  
                        //get last update date
                        long lastupdateMilli = cursor.getLong(33);
                        mCurrentTime.set(lastupdateMilli);
                        long lastupdateNormalized = mCurrentTime.normalize(true);
                        int queryLastJDay = Time.getJulianDay(lastupdateNormalized, mCurrentTime.gmtoff);         
                       
                        // A last update dated after today is logged as a system time error and the
                        // data is dropped. An update more than six days old is also dropped,
                        // because none of its seven stored forecast days reaches today.
                        if (currentJDay < queryLastJDay) {
                            Logger2.e(TAG, "Get System time error(currentJDay " 
                                        + currentJDay + "< queryLastJDay" + queryLastJDay + ")");
                              return weatherInfo;
                        } else if (currentJDay > queryLastJDay + 6) {
                            Logger2.w(TAG, "Today is " + currentJDay + " and queryLastJDay is " 
                                    + queryLastJDay + ", weather data is too old. Don't show it");
                            return weatherInfo;
                        }
                        
                        weatherInfo.setUpdateFrequency(frequencyCalendar);
                        //set WeatherInfo
                        String cityname = cursor.getString(1);
                        String country = cursor.getString(2);
                        String cityid = cursor.getString(3);
                        String todaytemp = cursor.getString(4);
                        weatherInfo.setCity(cityname, country, cityid);
                        int currentLocation = cursor.getInt(0);
                        weatherInfo.setCurrentLocation(currentLocation);
                        Logger2.d(TAG, "Save weatherInfo currentJDay" + currentJDay + ", queryLastJDay" + queryLastJDay);

                        // Walks from today to the last forecast day, six days after the update.
                        // index is the day offset within the stored forecast, so columns 5+index,
                        // 12+index, 19+index and 26+index give the high, low, icon and text for
                        // that day. Example: update on Julian day 100 and today 102, so index runs
                        // 2 to 6, reading high columns 7 to 11 into days 102 to 106. The current
                        // temperature is skipped because it belongs to day 100.
                        while(currentJDay <= queryLastJDay + 6) {
                            int index = currentJDay - queryLastJDay;
                            if (index == 0) {
                                weatherInfo.setTemperature(currentJDay, todaytemp);
                            }
                           
                            weatherInfo.setHighTemperature(currentJDay, cursor.getString(index + 5));
                            weatherInfo.setLowTemperature(currentJDay, cursor.getString(index + 12));
                            weatherInfo.setWeatherIcon(currentJDay, cursor.getString(index + 19));
                            weatherInfo.setWeatherText(currentJDay, cursor.getString(index + 26));
                            currentJDay++;
                        }
                        
                        Logger2.d(TAG, "currentLocation=" + currentLocation
                                + "\ncityname=" + cityname
                                + "\ncountry=" + country
                                + "\ncityid=" + cityid
                                + "\ntemperature=" + todaytemp
                                + "\nlastupdate_long=" + lastupdateMilli);   
                        
                       
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                Logger2.e(TAG, "Cursor is null in background");
                if(null != cursor) {
                    cursor.close();
                }
            }
        } else {
            Logger2.e(TAG, "UserSettingCursor is null in background");
            if(null != emailCursor) {
                emailCursor.close();
            }
        }
        return weatherInfo;
  
    }    
   
    /**
     * Runs on the UI thread when called from onPostExecute, and the listener may receive null.
     */
    protected void deliverResult(WeatherInfo weatherinfo) {
        Logger2.d(TAG, "get WeatherInfo PostExecute: " + weatherinfo);
        listener.onWeatherInfoLoaded(weatherinfo);
    }

    @Override
    protected void onPostExecute(WeatherInfo result) {
       deliverResult(result);
    }
   
}
