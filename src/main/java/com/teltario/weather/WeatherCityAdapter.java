package com.teltario.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.calendar.BitmapUtils;
import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.R;

import java.util.ArrayList;

/**
 * The rows of WeatherLocationSettings: one per city of the weather app, with its icon, name,
 * country (or "Current location"), temperature in the weather app's unit, and a mark on the city
 * the calendar's weather follows.
 */
class WeatherCityAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<WeatherInfo> mWeatherInfos;

    WeatherCityAdapter(Context context) {
        mContext = context;
    }

    /** WeatherCacheLoader's result; null (no unit row or no cities) empties the list. */
    public void setWeatherInfos(ArrayList<WeatherInfo> weatherInfos) {
        mWeatherInfos = weatherInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWeatherInfos == null ? 0 : mWeatherInfos.size();
    }

    @Override
    public WeatherInfo getItem(int position) {
        return mWeatherInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever the list is replaced.
        return position;
    }

    /** Whether the row is the stored choice: the current-location row, or the city of the stored id. */
    private boolean isSelected(WeatherInfo info) {
        // While current location is chosen, no city row is marked even if its id matches the
        // stored one.
        if (WeatherUtils.isCurrentLocationSelected(mContext)) {
            return info.isCurrentLocation();
        }
        // A current-location row never matches a stored city id.
        return !info.isCurrentLocation() && info.getCityId() != null && info.getCityId().equals(
                BitmapUtils.getSharedPreference(mContext, GeneralPreferences.KEY_WEATHER_LOCATION_ID, null));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; every field is set below, so nothing stale stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.weather_city_item, parent, false);
        }
        WeatherInfo info = getItem(position);
        // The summary row of WeatherCacheLoader is keyed by day 0. A missing icon (the weather app
        // lacks it, or the code has none) leaves the image empty.
        ((ImageView) convertView.findViewById(R.id.weather_icon)).setImageDrawable(
                WeatherUtils.getWeatherIcon(mContext, info.getWeatherIcon(0)));
        ((TextView) convertView.findViewById(R.id.weather_city_name)).setText(info.getCityName());
        ((TextView) convertView.findViewById(R.id.weather_city_country)).setText(info.isCurrentLocation()
                ? mContext.getString(R.string.weather_current_location) : info.getCountry());
        // This is null when day 0 has no usable value, and the cell is then left blank. Any unit
        // other than "C", null included, takes the Fahrenheit string.
        String temperature = info.getTemperature(0);
        ((TextView) convertView.findViewById(R.id.weather_temperature)).setText(temperature == null ? ""
                : mContext.getString("C".equalsIgnoreCase(info.getTempUnit())
                        ? R.string.weather_temperature_c : R.string.weather_temperature_f, temperature));
        ((RadioButton) convertView.findViewById(R.id.weather_city_selected)).setChecked(isSelected(info));
        return convertView;
    }
}
