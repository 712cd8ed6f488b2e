/*
 * Checks how weather data from the weather app's providers reaches the calendar.
 * WeatherInfoQueryTask turns a city row into per-day forecasts in the stored unit. The location
 * settings screen lists the cities, stores the user's choice and resets it when the chosen city is
 * deleted. Each test first fills the providers through weatherApp and addCity with a known
 * forecast, then runs the task or the screen and calls settle so the background work finishes
 * before asserting.
 */
package com.teltario.weather;

import static com.teltario.calendar.TestCalendar.julianDay;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.calendar.BitmapUtils;
import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * One day in milliseconds, used to move the update time back by whole days.
     */
    private static final long DAY = 86400000L;
    private long now;
    private Context context;
    private WeatherInfo loaded;

    @Before
    public void setUp() {
        // The weather code and the stand-in read the wall clock (System.currentTimeMillis).
        now = System.currentTimeMillis();
        context = TestCalendar.context();
    }

    /** The weather app's unit and a city whose day N (from its update) has high 20+N, low 10+N °C. */
    private void weatherApp(String unit, String cityId, String name, int currentLocation, long updated) {
        // The unit goes into a row of its own on the widget city URI, apart from the city rows.
        ContentValues settings = new ContentValues();
        settings.put("tempunits", unit);
        context.getContentResolver().insert(WeatherUtils.getWidgetCityUri(), settings);
        addCity(cityId, name, currentLocation, updated);
    }

    private void addCity(String cityId, String name, int currentLocation, long updated) {
        ContentValues v = new ContentValues();
        v.put("cityid", cityId);
        v.put("cityname", name);
        v.put("country", "Japan");
        v.put("currentLocation", currentLocation);
        // The current temperature in Celsius, which the location list shows converted to the
        // stored unit.
        v.put("temperature", "21.5");
        v.put("weathericon", "1");
        // Seven forecast days, 0 to 6, counted from lastupdate_long; day 6 has a high of 26 and a
        // low of 16.
        for (int day = 0; day < 7; day++) {
            v.put("hightemp_day" + day, String.valueOf(20 + day));
            v.put("lowtemp_night" + day, String.valueOf(10 + day));
        }
        v.put("lastupdate_long", updated);
        context.getContentResolver().insert(WeatherUtils.getCityWeatherUri(), v);
    }

    /**
     * The user's choice on the location screen. WeatherInfoQueryTask reads the current-location row
     * whatever the id while the choice is the current location (the default).
     */
    private void choose(String cityId, String name) {
        GeneralPreferences.getSharedPreferences(context).edit()
                .putString(GeneralPreferences.KEY_WEATHER_LOCATION_ID, cityId)
                .putString(GeneralPreferences.KEY_WEATHER_LOCATION, name).commit();
    }

    private WeatherInfo query(String cityId) {
        // The callback stores the result in the loaded field; settle runs the task, so loaded is
        // set before it is returned.
        new WeatherInfoQueryTask(context, info -> loaded = info, cityId).execute();
        settle();
        return loaded;
    }

    @Test
    public void forecastComesPerDayInTheStoredUnit() {
        weatherApp("F", "tokyo", "Tokyo", 1, now - 2 * DAY);
        choose("tokyo", "Tokyo");
        WeatherInfo info = query("tokyo");
        int today = julianDay(now);
        assertTrue(info.hasForecast());
        assertEquals("Tokyo", info.getCityName());
        // Today is day 2 of the forecast: 22 °C = 72 °F, 12 °C = 54 °F; the last day is day 6.
        assertEquals("72", info.getHighTemperature(today));
        assertEquals("54", info.getLowTemperature(today));
        // today + 4 is day 6, with a high of 26 °C = 78.8 °F, shown as 79; the day before today
        // gives null even though day 1 was stored, and so does day 7.
        assertEquals("79", info.getHighTemperature(today + 4));
        assertNull(info.getHighTemperature(today - 1));
        assertNull(info.getHighTemperature(today + 5));
        // The temperature now belongs to the update day only.
        assertNull(info.getTemperature(today));
    }

    @Test
    public void staleForecastGivesTheUnitOnly() {
        // Updated seven days ago, today would be day 7, past the last stored day 6, so no day has
        // a forecast, yet the unit is still read.
        weatherApp("C", "tokyo", "Tokyo", 1, now - 7 * DAY);
        choose("tokyo", "Tokyo");
        WeatherInfo info = query("tokyo");
        assertEquals("C", info.getTempUnit());
        assertFalse(info.hasForecast());
        assertNull(info.getHighTemperature(julianDay(now)));
    }

    @Test
    public void deletedCityResetsTheStoredLocationWhenItMatches() {
        // Both cities are stored with the same currentLocation value; only the stored choice,
        // tokyo, tells them apart.
        weatherApp("C", "tokyo", "Tokyo", 1, now);
        addCity("osaka", "Osaka", 1, now);
        choose("tokyo", "Tokyo");
        // The location screen asks the weather app for weather, so it is told of deleted cities.
        Robolectric.buildActivity(WeatherLocationSettings.class).setup();
        settle();

        // Deleting a city that is not the stored choice leaves the choice unchanged.
        context.getContentResolver().delete(WeatherUtils.getCityWeatherUri(), "cityid=?", new String[] {"osaka"});
        settle();
        assertEquals("tokyo", BitmapUtils.getSharedPreference(context, GeneralPreferences.KEY_WEATHER_LOCATION_ID, null));

        // Deleting the chosen city switches the choice back to the current location and clears the
        // stored name.
        context.getContentResolver().delete(WeatherUtils.getCityWeatherUri(), "cityid=?", new String[] {"tokyo"});
        settle();
        assertTrue(WeatherUtils.isCurrentLocationSelected(context));
        assertNull(BitmapUtils.getSharedPreference(context, GeneralPreferences.KEY_WEATHER_LOCATION, null));
    }

    @Test
    public void locationListShowsTheWeatherAppsCitiesAndStoresTheChoice() {
        // Yokohama is the row with currentLocation 0, which the list labels Current location.
        weatherApp("F", "here", "Yokohama", 0, now);
        addCity("osaka", "Osaka", 1, now);
        ActivityController<WeatherLocationSettings> screen =
                Robolectric.buildActivity(WeatherLocationSettings.class).setup();
        settle();
        ListView list = (ListView) screen.get().findViewById(R.id.weather_city_list);
        // The list has one row for each city in the weather app.
        assertEquals(2, list.getChildCount());
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.weather_city_name);
        TextView where = (TextView) list.getChildAt(0).findViewById(R.id.weather_city_country);
        TextView temperature = (TextView) list.getChildAt(1).findViewById(R.id.weather_temperature);
        assertEquals("Yokohama", name.getText().toString());
        assertEquals("Current location", where.getText().toString());
        // 21.5 °C in the weather app's unit.
        assertEquals("71°F", temperature.getText().toString());
        // No choice was stored, so the default, the current location, is the checked row.
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.weather_city_selected)).isChecked());
        // The weather app's resources have no icon of that name: the row shows none.
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.weather_icon)).getDrawable());

        // Clicking the second row stores its id and name and then closes the screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("osaka", BitmapUtils.getSharedPreference(context, GeneralPreferences.KEY_WEATHER_LOCATION_ID, null));
        assertEquals("Osaka", BitmapUtils.getSharedPreference(context, GeneralPreferences.KEY_WEATHER_LOCATION, null));
        assertTrue(screen.get().isFinishing());
    }
}
