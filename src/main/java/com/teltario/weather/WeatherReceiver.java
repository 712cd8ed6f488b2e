/*
 * Listens for weather update broadcasts and tells its listener when the UI should refresh.
 * onReceive reads the success flag, content type, city id and unit extras, and optionally the
 * frequency extra. It asks WeatherUtils whether they describe a refreshed city, a deleted city, a
 * changed unit or, if requested at construction, a changed frequency. It calls
 * onReceiveWeatherUpdate once when any of these holds.
 */
package com.teltario.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WeatherReceiver extends BroadcastReceiver {

    public interface ReceiveWeatherListener{
        void onReceiveWeatherUpdate();
    }

    /**
     * When false, the frequency extra is never read, so frequency changes alone never trigger an
     * update.
     */
    private boolean mNeedReceiveFrequenceUpdate;

    private ReceiveWeatherListener mReceiveWeatherListener;

    public WeatherReceiver(ReceiveWeatherListener receiveWeatherListener, boolean needReceiveFrequencyUpdate){
        mReceiveWeatherListener = receiveWeatherListener ;
        mNeedReceiveFrequenceUpdate = needReceiveFrequencyUpdate;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean isUpdateUi = false;

        // Missing extras default to false, -1 and null before WeatherUtils checks them.
        boolean isSuccessed = intent.getBooleanExtra("success", false);
        int updateContentType = intent.getIntExtra("content" , -1);
        String broadcastCityId = intent.getStringExtra("cityid");
        String broadcastTemUnit = intent.getStringExtra("unit");

        boolean isReceiveComplete = WeatherUtils.isReceiveRefreshCity(isSuccessed, updateContentType, broadcastCityId);
        boolean isCityDelete = WeatherUtils.isDeleteComplete(context, isSuccessed, updateContentType, broadcastCityId);
        boolean isTemUnitChange = WeatherUtils.isChangeTempUnit(isSuccessed, updateContentType, broadcastTemUnit);
        if(mNeedReceiveFrequenceUpdate){
            int broadcastFreqence = intent.getIntExtra("frequency" , -1);
            boolean isUpdateFrequency = WeatherUtils.isChangeFrequency(isSuccessed, updateContentType, broadcastFreqence);
            isUpdateUi = isReceiveComplete || isCityDelete || isTemUnitChange || isUpdateFrequency;
        } else {
            isUpdateUi = isReceiveComplete || isCityDelete || isTemUnitChange ;
        }

        if (isUpdateUi){
            mReceiveWeatherListener.onReceiveWeatherUpdate();
        }
    }

}
