/*
 * Gives the root-finder a function that is zero when the Moon–Sun angular separation equals 8
 * degrees. It is positive when the two bodies are closer than that.
 */
package com.teltario.hijri;

public class MoonSunElongation extends AngleFunction
{

    @Override
    public double evaluate(double jde)
    {
        double solarLongitude, lunarLongitude;
        double lunarLatitude, lunarElongation;
        double lunar_solar[];
		final double   ASPECT = 8.0 * Math.PI / 180.0;
		
        solarLongitude = LunarPosition.sunLongitude (jde - 1.5818693436763253e-07);
        lunar_solar = LunarPosition.moonPosition (jde);
        lunarLongitude = lunar_solar[0];
        lunarLatitude = lunar_solar[1];
        
        
        // The longitude difference is wrapped into [-π, π] radians, and the separation is
        // approximated as the straight-line combination with lunar latitude.
        double deltaLongitude = Math.IEEEremainder(lunarLongitude - solarLongitude, 2.0 * Math.PI);
        lunarElongation = Math.sqrt(((deltaLongitude) * (deltaLongitude)+ (lunarLatitude * lunarLatitude)));
        return (ASPECT -lunarElongation);
    }    
}
