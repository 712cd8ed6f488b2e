/*
 * Turns weather broadcasts into onWeatherChanged calls on the given listener, using the
 * WeatherUtils checks on the success, content, cityid, unit and frequency extras.
 */
package com.teltario.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WeatherUpdateReceiver extends BroadcastReceiver{
    private WeatherUpdateListener listener;
    private boolean checkFrequency;

    public WeatherUpdateReceiver(WeatherUpdateListener listener, boolean checkFrequency) {
        this.listener = listener;
        this.checkFrequency = checkFrequency;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing success extra defaults to false, so a broadcast without it never triggers an
        // update.
        boolean success = intent.getBooleanExtra("success", false);
        int content = intent.getIntExtra("content", -1);
        String cityid = intent.getStringExtra("cityid");
        String unit = intent.getStringExtra("unit");
        boolean shouldUpdate = false;
        // The || short-circuits, so handleCityReset, which may rewrite the stored location
        // preference, runs only when isCityUpdate is false. Frequency changes count only when
        // checkFrequency was set.
        if (WeatherUtils.isCityUpdate(success, content, cityid)
                || WeatherUtils.handleCityReset(context, success, content, cityid)
                || WeatherUtils.isUnitUpdate(success, content, unit)) {
            shouldUpdate = true;
        } else if (checkFrequency) {
            int frequency = intent.getIntExtra("frequency", -1);
            shouldUpdate = WeatherUtils.isFrequencyUpdate(success, content, frequency);
        }

        if (shouldUpdate) {
            listener.onWeatherChanged();
        } 
    }
   
}
