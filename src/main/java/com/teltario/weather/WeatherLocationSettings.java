package com.teltario.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.R;

import java.util.ArrayList;

/**
 * The weather location screen, opened from the general settings: the weather app's cities
 * (WeatherCacheLoader fills weatherInfos and cityList), of which the user picks the one the
 * calendar's weather follows. Opening it asks the weather app to refresh all cities; its answers
 * and its own changes (a city deleted, the unit changed) reload the list. The menu opens the
 * weather app's city search and settings when the device has them.
 */
public class WeatherLocationSettings extends Activity
        implements WeatherUpdateListener, AdapterView.OnItemClickListener {
    /** The action the requests name as "supportaction", with which the weather app answers. */
    private static final String ACTION_WEATHER_CHANGED = "com.teltario.calendar.support";

    ArrayList<WeatherInfo> weatherInfos;
    WeatherCityAdapter cityList;
    /** Registered in onCreate and unregistered in onDestroy. */
    private final WeatherUpdateReceiver weatherReceiver = new WeatherUpdateReceiver(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_location_settings);
        setTitle(R.string.weather_location_title);

        cityList = new WeatherCityAdapter(this);
        ListView listView = (ListView) findViewById(R.id.weather_city_list);
        listView.setAdapter(cityList);
        listView.setEmptyView(findViewById(R.id.weather_no_cities));
        listView.setOnItemClickListener(this);

        // The weather app is another program, so its broadcasts need an exported receiver.
        registerReceiver(weatherReceiver, new IntentFilter(ACTION_WEATHER_CHANGED), Context.RECEIVER_EXPORTED);
        // Asks for every city; the answers come through weatherReceiver and reload the list.
        WeatherUtils.sendSupportBroadcast(this, "all");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also picks up the cities added in the weather app's search.
        reloadCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(weatherReceiver);
    }

    private void reloadCities() {
        new WeatherCacheLoader(this, this).execute();
    }

    @Override
    public void onWeatherChanged() {
        // Every broadcast from the weather app reloads the whole list.
        reloadCities();
    }

    /**
     * Stores the city (the current-location row as "currentlocation", which WeatherInfoQueryTask
     * reads as that row), asks the weather app to refresh it, and closes the screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeatherInfo info = cityList.getItem(position);
        // The current-location row is stored as "currentlocation" rather than its city id, so the
        // choice stays with that row. The name is stored alongside for display.
        GeneralPreferences.getSharedPreferences(this).edit()
                .putString(GeneralPreferences.KEY_WEATHER_LOCATION_ID,
                        info.isCurrentLocation() ? "currentlocation" : info.getCityId())
                .putString(GeneralPreferences.KEY_WEATHER_LOCATION, info.getCityName())
                .apply();
        // This sends the row's city id, even for the current-location row.
        WeatherUtils.sendSupportBroadcast(this, info.getCityId());
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weather_location, menu);
        // Hidden when the weather app's search is missing, so a tap never starts an unresolvable
        // intent.
        menu.findItem(R.id.action_weather_search).setVisible(WeatherUtils.isWeatherSearchAvailable(this));
        // createSettingsIntent(null) only tests for a handler; the intent used on a tap carries
        // the stored id.
        menu.findItem(R.id.action_weather_settings).setVisible(
                WeatherUtils.createSettingsIntent(null).resolveActivity(getPackageManager()) != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_weather_search) {
            startActivity(WeatherUtils.createWeatherSearchIntent());
            return true;
        }
        if (item.getItemId() == R.id.action_weather_settings) {
            // The stored id may be null or "currentlocation".
            Intent settings = WeatherUtils.createSettingsIntent(GeneralPreferences.getSharedPreferences(this)
                    .getString(GeneralPreferences.KEY_WEATHER_LOCATION_ID, null));
            startActivity(settings);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
