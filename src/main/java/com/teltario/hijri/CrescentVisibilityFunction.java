package com.teltario.hijri;

public class CrescentVisibilityFunction extends RootFunction {
    /**
     * Angular distance between moon and sun, in degrees, from which the crescent is taken as visible.
     */
    private static final int CRESCENT = 8;

    @Override
    public double evaluate(double l) {
        // sun longitude a light-time (about 8.3 minutes, in Julian centuries) earlier
        double lP = LunarPosition.sunLongitude(l - 1.5818693436763253e-07);
        double[] sun = LunarPosition.moonPosition(l);	// moon longitude and latitude

        double dP = Math.IEEEremainder(sun[0] - lP, 2 * Math.PI);	// difference in longitude

        // The result is positive while the sun and moon are closer than CRESCENT degrees and
        // negative beyond that, so its root is the moment of first visibility.
        return ((CRESCENT * Math.PI) / 180) - Math.sqrt(dP * dP + sun[1] * sun[1]);
    }

}
