/*
 * Collects the shared pieces for talking to the weather provider package. These are its URIs and
 * projections, including SQL expressions that merge day and night temperatures, the intents and
 * broadcasts sent to it, and the checks that decide whether an incoming broadcast needs a reload.
 * It also handles the stored location preference and icon lookup in that package's resources.
 * WeatherInfoQueryTask and WeatherCacheLoader read column positions from these arrays, and
 * WeatherUpdateReceiver applies the is*Update and handleCityReset checks to the same content codes
 * that createSupportIntent sends.
 */
package com.teltario.weather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.android.calendar.GeneralPreferences;
import com.android.calendar.BitmapUtils;

public class WeatherUtils {
  // Daily high and low temperature column expressions, built by buildTempExpression.
    public static final String MAX_TEMP_0 = buildTempExpression(true, 0); 
    public static final String MAX_TEMP_1 = buildTempExpression(true, 1); 
    public static final String MAX_TEMP_2 = buildTempExpression(true, 2); 
    public static final String MAX_TEMP_3 = buildTempExpression(true, 3); 
    public static final String MAX_TEMP_4 = buildTempExpression(true, 4); 
    public static final String MAX_TEMP_5 = buildTempExpression(true, 5); 
    public static final String MAX_TEMP_6 = buildTempExpression(true, 6); 
    public static final String MIN_TEMP_0 = buildTempExpression(false, 0); 
    public static final String MIN_TEMP_1 = buildTempExpression(false, 1); 
    public static final String MIN_TEMP_2 = buildTempExpression(false, 2); 
    public static final String MIN_TEMP_3 = buildTempExpression(false, 3); 
    public static final String MIN_TEMP_4 = buildTempExpression(false, 4); 
    public static final String MIN_TEMP_5 = buildTempExpression(false, 5); 
    public static final String MIN_TEMP_6 = buildTempExpression(false, 6); 
    
    /**
     * Summary projection for WeatherCacheLoader, which reads it by position 0 to 5.
     */
    public static final String[] CITY_WEATHER_COLUMNS = new String[] {
        "currentLocation",
        "cityname",
        "country",
        "cityid",
        "temperature",
        "weathericon"
    };
    
    /**
     * Order matters: WeatherInfoQueryTask reads by position. Positions 0 to 4 hold the city fields
     * and current temperature, 5 to 11 daily highs, 12 to 18 daily lows, 19 to 25 icons, 26 to 32
     * texts and 33 the last update time, and each day block starts with day 0. Inserting or moving
     * a column shifts every index there.
     */
    public static final String[] FORECAST_COLUMNS = new String[] {
        "currentLocation",
        "cityname",
        "country",
        "cityid",
        "temperature",
        MAX_TEMP_0, 
        MAX_TEMP_1, 
        MAX_TEMP_2, 
        MAX_TEMP_3, 
        MAX_TEMP_4, 
        MAX_TEMP_5, 
        MAX_TEMP_6, 
        MIN_TEMP_0, 
        MIN_TEMP_1, 
        MIN_TEMP_2, 
        MIN_TEMP_3, 
        MIN_TEMP_4, 
        MIN_TEMP_5, 
        MIN_TEMP_6,
       "weathericon",
       "icon_day1",
       "icon_day2",
       "icon_day3",
       "icon_day4",
       "icon_day5",
       "icon_day6",
       "weathertext",
       "weather_shot_text1",
       "weather_shot_text2",
       "weather_shot_text3",
       "weather_shot_text4",
       "weather_shot_text5",
       "weather_shot_text6",
       "lastupdate_long" 
    };
    
    /**
     * WeatherInfoQueryTask reads the frequency at position 0 and the unit at 1.
     */
    public static final String[] SETTINGS_COLUMNS = new String[] {
        "UpdateFreq", 
        "tempunits"
    };
    
    public static final String[] TEMP_UNIT_COLUMN = new String[] {
        "tempunits"
    };
    
    /**
     * Indexed by the icon number, 0 to 44, and getWeatherIcon bounds its index to this length of
     * 45. Positions marked no this item hold no name, and several numbers share one drawable.
     */
    private static final String[] WEATHER_ICON_RES = { 
        /*0*/  "",
        /*1*/  "asus_ep_weather_sunny_list",
        /*2*/  "asus_ep_weather_mostlysunny_list",
        /*3*/  "asus_ep_weather_partlysunny_list",
        /*4*/  "asus_ep_weather_intermittentclouds_list",
        /*5*/  "asus_ep_weather_hazysunshine_list",
        /*6*/  "asus_ep_weather_mostlycloudy_list",
        /*7*/  "asus_ep_weather_cloudy_list",
        /*8*/  "asus_ep_weather_dreary_list",
        /*9*/  "", /*no this item*/
        /*10*/ "", /*no this item*/
        /*11*/ "asus_ep_weather_fog_list",
        /*12*/ "asus_ep_weather_shower_list",
        /*13*/ "asus_ep_weather_mostlycloudywithshowers_list",
        /*14*/ "asus_ep_weather_partlysunnywithshowers_list",
        /*15*/ "asus_ep_weather_thunderstorm_list",
        /*16*/ "asus_ep_weather_mostlycloudywiththundershowers_list",
        /*17*/ "asus_ep_weather_partlysunnywiththundershowers_list",
        /*18*/ "asus_ep_weather_rain_list",
        /*19*/ "asus_ep_weather_flurries_list",
        /*20*/ "asus_ep_weather_mostlycloudywithflurries_list",
        /*21*/ "asus_ep_weather_partlysunnywithflurries_list",
        /*22*/ "asus_ep_weather_snow_list",
        /*23*/ "asus_ep_weather_mostlycloudywithsnow_list",
        /*24*/ "asus_ep_weather_ice_list",
        /*25*/ "asus_ep_weather_sleet_list",
        /*26*/ "asus_ep_weather_freezingrain_list",
        /*27*/ "", /*no this item*/
        /*28*/ "", /*no this item*/
        /*29*/ "asus_ep_weather_rainandsnowmixed_list",
        /*30*/ "asus_ep_weather_sunny_list",
        /*31*/ "asus_ep_weather_ice_list",
        /*32*/ "asus_ep_weather_windy_list",
        /*33*/ "asus_ep_weather_sunny_list",
        /*34*/ "asus_ep_weather_mostlysunny_list",
        /*35*/ "asus_ep_weather_partlysunny_list",
        /*36*/ "asus_ep_weather_intermittentclouds_list",
        /*37*/ "asus_ep_weather_hazysunshine_list",
        /*38*/ "asus_ep_weather_mostlycloudy_list",
        /*39*/ "asus_ep_weather_mostlycloudywithshowers_list",
        /*40*/ "asus_ep_weather_mostlycloudywithshowers_list",
        /*41*/ "asus_ep_weather_mostlycloudywiththundershowers_list",
        /*42*/ "asus_ep_weather_mostlycloudywiththundershowers_list",
        /*43*/ "asus_ep_weather_mostlycloudywithflurries_list",
        /*44*/ "asus_ep_weather_mostlycloudywithsnow_list"
    };
    
    /**
     * Builds a projection expression, named hightemp_N or lowtemp_N, that takes the larger (isMax)
     * or smaller of the day and night values as integers. A null side is replaced by
     * Integer.MIN_VALUE for max or Integer.MAX_VALUE for min, so the other side wins. When both
     * sides are null, the column reads as that extreme. Example: isMax with day 2, a day value of
     * 25 and a null night value gives max(25, -2147483648) = 25 as hightemp_2.
     */
    private static String buildTempExpression(boolean isMax, int day) {
        String high_day = "hightemp_day" + day;
        String low_day =  "lowtemp_day" + day;
        String high_night = "hightemp_night" + day;
        String low_night = "lowtemp_night" + day;
        String high = "hightemp_" + day;
        String low = "lowtemp_" + day;
        
        StringBuilder sb = new StringBuilder();
        if (isMax) {
            sb.append("max(");
            sb.append("CASE WHEN ").append(high_day).append(" ISNULL THEN ")
                    .append(Integer.MIN_VALUE).append(" ELSE CAST(").append(high_day)
                    .append(" AS INTEGER) END, ");
            sb.append("CASE WHEN ").append(high_night).append(" ISNULL THEN ")
                    .append(Integer.MIN_VALUE).append(" ELSE CAST(").append(high_night)
                    .append(" AS INTEGER) END) ");
            sb.append("AS ").append(high);
        } else {
            sb.append("min(");
            sb.append("CASE WHEN ").append(low_day).append(" ISNULL THEN ")
                    .append(Integer.MAX_VALUE).append(" ELSE CAST(").append(low_day)
                    .append(" AS INTEGER) END, ");
            sb.append("CASE WHEN ").append(low_night).append(" ISNULL THEN ")
                    .append(Integer.MAX_VALUE).append(" ELSE CAST(").append(low_night)
                    .append(" AS INTEGER) END) ");
            sb.append("AS ").append(low);
        }

        return sb.toString();
    }
    
    /**
     * True when at least one activity resolves the search action with the default category.
     */
    public static boolean isWeatherSearchAvailable(Context context) {
        Intent weatherSearch = new Intent("com.teltario.weathertime.support.WEATHER_SEARCH");
        return context.getPackageManager().queryIntentActivities(weatherSearch, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
    
    public static Uri getCityWeatherUri() {
        return Uri.parse("content://com.teltario.weathertime.provider/cityweather");
    }
    
    public static Uri getWidgetCityUri() {
        return Uri.parse("content://com.teltario.weathertime.provider/widgetcity");
    }
    
    /**
     * String.valueOf turns a null id into the text null, which is then quoted like any other value
     * rather than throwing.
     */
    public static String getCityIdSelection(String cityid) {
        // Quote the value so it cannot break out of the selection.
        return "cityid=" + DatabaseUtils.sqlEscapeString(String.valueOf(cityid));
    }
    
    /**
     * Treats temp as Celsius. Unit C, in any case, only rounds it, and any other unit, null
     * included, converts to Fahrenheit first. Example: 21.6 gives 22 for C, and otherwise 21.6 *
     * 1.8 + 32 = 70.88, rounded to 71. A non-numeric temp makes Float.parseFloat throw.
     */
    public static String convertTemperature(String temp, String unitString) {
        if("C".equalsIgnoreCase(unitString))
            return String.valueOf(Math.round(Float.parseFloat(temp)));
        else 
            return String.valueOf(Math.round(Float.parseFloat(temp) * 1.8 + 32));
    }
    
    /**
     * Goes through createSupportIntent, so the content code sent depends on the stored location
     * preference.
     */
    public static void sendSupportBroadcast(Context context, String cityid) {
        context.sendBroadcast(createSupportIntent(context, cityid));
    }
    
    public static void sendCityBroadcast(Context context, String cityid) {
        context.sendBroadcast(createCityIntent(cityid));
    }
    
    /**
     * Sends content 2 plus the city id when a specific city is stored or cityid is all, and
     * otherwise content 7 without an id. These are the same codes isCityUpdate accepts.
     */
    public static Intent createSupportIntent(Context context, String cityid) {
        Intent supportIntent = new Intent("com.teltario.weathertime.support.INTENT_ACTION");
        supportIntent.putExtra("supportaction", "com.teltario.calendar.support");
        
        if (!WeatherUtils.isCurrentLocationSelected(context) || "all".equals(cityid)) {
            supportIntent.putExtra("content", 2);
            supportIntent.putExtra("cityid", cityid);
        } else {
            supportIntent.putExtra("content", 7);
        }

        return supportIntent;
    }
    
    public static Intent createCityIntent(String cityid) {
        Intent cityIntent = new Intent("com.teltario.weathertime.support.INTENT_ACTION");
        cityIntent.putExtra("content", 6);
        cityIntent.putExtra("cityid", cityid);
        cityIntent.putExtra("supportaction", "com.teltario.calendar.support");
        return cityIntent;
    }
    
    public static Intent createWeatherSearchIntent() {
        Intent searchIntent = new Intent("com.teltario.weathertime.support.WEATHER_SEARCH");
        searchIntent.putExtra("weathertag", true);
        searchIntent.putExtra("is3rdpartyapp", true);
        searchIntent.putExtra("supportaction", "com.teltario.calendar.support");
        return searchIntent;
    }
    
    /**
     * setFlags replaces any flags already on the intent rather than adding to them.
     */
    public static Intent createSettingsIntent(String locationId) {
        Intent settingIntent = new Intent("com.teltario.weathertime.launchSetting");
        settingIntent.putExtra("KEY_CITYID", locationId);
        settingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        
        return settingIntent;
    }
    
    /**
     * Content 7 counts without a city id, while content 2 needs one.
     */
    public static boolean isCityUpdate(boolean success, int content, String cityid) {
        return success && ((2 == content && cityid != null) || (7 == content));
    }
    
    /**
     * Unlike the other checks, this one has a side effect. For a successful content 3 with a city
     * id, it resets the stored location when that location matches. It then returns true whether
     * or not a reset happened.
     */
    public static boolean handleCityReset(Context context, boolean success, int content, String cityid) {
        boolean resetCityId = false;
        if (success && (3 == content) && (cityid != null)) {
            resetLocationIfMatches(context, cityid);
            resetCityId = true;
        } 
        return resetCityId;
    }
    
    public static boolean isUnitUpdate(boolean success, int content, String unit) {
        return success && (5 == content) && (unit != null);
    }
    
    /**
     * -1 is also the default WeatherUpdateReceiver uses for a missing frequency extra, so such a
     * broadcast never counts.
     */
    public static boolean isFrequencyUpdate(boolean success, int content, int frequency) {
        return success && (4 == content) && (-1 != frequency);
    }
    
    /**
     * Checks only that the key exists, not its value; resetLocationIfMatches keeps the key by
     * writing currentlocation into it.
     */
    public static boolean hasWeatherLocationSetting(Context context) {
        SharedPreferences sp = GeneralPreferences.getSharedPreferences(context);
        return sp.contains("preferences_weather_location_id");
    }
    
    public static boolean isCurrentLocation(String locationId) {
        return "currentlocation".equals(locationId);
    }
    
    /**
     * An unset preference reads as currentlocation, so the current location is the default.
     */
    public static boolean isCurrentLocationSelected(Context context) {
        String locationId = BitmapUtils.getSharedPreference(context, "preferences_weather_location_id", 
                "currentlocation");
        return isCurrentLocation(locationId);
    }
    
    /**
     * Only when the stored id equals locationId does it remove the preferences_weather_location
     * entry and fall back to currentlocation. apply writes asynchronously, and locationId must be
     * non-null.
     */
    public static void resetLocationIfMatches(Context context, String locationId) {
        String eventLocationId = BitmapUtils.getSharedPreference(context, "preferences_weather_location_id", 
                "currentlocation");
        if (locationId.equals(eventLocationId)) {
            SharedPreferences sharedPrefs = GeneralPreferences.getSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.remove("preferences_weather_location");
            editor.putString("preferences_weather_location_id", "currentlocation");
            editor.apply();
        }
    }
    
    /**
     * Returns null for an index outside 0 to 44, when the weather package is not installed, or
     * when no drawable of that name exists there. The other package's Resources are looked up on
     * every call.
     */
    public static Drawable getWeatherIcon(Context context, int index) {
        if (index >= 0 && index <= 44) {
            Resources weatherRes = getWeatherResources(context);
            if (weatherRes != null) {
                int weatherResId = weatherRes.getIdentifier(WEATHER_ICON_RES[index],
                        "drawable", "com.teltario.weathertime");
                if (weatherResId != 0) {
                    return weatherRes.getDrawable(weatherResId);
                }
            }
        }
        return null;
    }
    
    /**
     * Null when the package is not installed; the exception is only printed.
     */
    private static Resources getWeatherResources(Context context) {
        Resources weatherResources = null;

        try {
            weatherResources = context.getPackageManager()
                    .getResourcesForApplication("com.teltario.weathertime");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return weatherResources;
    }

}
