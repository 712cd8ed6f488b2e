/*
 * Gives the root-finder the Moon's longitude minus the Sun's, wrapped to [-π, π). It crosses zero
 * when both bodies share a longitude.
 */
package com.teltario.hijri;

public class SolarLongitude extends AngleFunction
{
    LunarPosition lunarModel = new LunarPosition();

    @Override
    public double evaluate(double jde)
    {
        double lunarLongitude, lunarLatitude, solarLon;
        double lunar_solar[];
        solarLon = LunarPosition.sunLongitude (jde - 1.5818693436763253e-07);
        lunar_solar = LunarPosition.moonPosition (jde);
        lunarLongitude = lunar_solar[0];
        lunarLatitude = lunar_solar[1];
        
        return modulo(lunarLongitude - solarLon + Math.PI, 2*Math.PI) - Math.PI;
    }
    
    private double modulo(double a, double b)
    {
        // Unlike the % operator, this stays in [0, b) for negative a. Example: a = -1, b = 2π
        // gives 2π - 1.
        return b*fraction(a/b);
    }
    
    private double fraction(double d)
    {
        return d - Math.floor(d);
    }

    
    
}
