package com.teltario.hijri;

public class ElongationFunction extends RootFunction {
    LunarPosition lunarModel = new LunarPosition();

    private double wrapRange(double d, double v) {
        // floor-based fractional part keeps the result in [0, v) for negative d too, unlike
        // MoonMath.fractionalPart.
        return v * fractionalPart(d / v);
    }
    
    /**
     * Truncate d to the fractional. (4.5 -> .5, -2.3 -> .7)
     * 
     * @param d fp val to get fractional of
     * @return the fractional part
     */
    private double fractionalPart(double d) {
        return d - Math.floor(d);
    }

    /**
     * @param t time in Julian centuries since J2000
     * @return difference of the moon and sun longitudes, in the range [-PI, PI)
     */
    @Override
    public double evaluate(double t) {
        // sun longitude a light-time (about 8.3 minutes, in Julian centuries) earlier
        double xP = LunarPosition.sunLongitude(t - 1.5818693436763253e-07);

        double sun[] = LunarPosition.moonPosition(t); // geocentric ecliptic coords
        double lmd = sun[0];	// moon longitude
        double P = sun[1];	// moon latitude

        // elongation
        double dl = lmd - xP + Math.PI; // offset before wrapping
        dl = wrapRange(dl, 2 * Math.PI);	// wrap value
        dl = dl - 3.141592653589793;	// remove offset

        return dl;
    }

}
