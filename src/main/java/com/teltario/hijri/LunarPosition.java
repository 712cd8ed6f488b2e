package com.teltario.hijri;

public class LunarPosition {

	private static final double ARCSEC_PER_RAD = 206264.80624709636;

	/**
	 * @param t
	 *            time in Julian centuries since J2000
	 * @return ecliptic longitude of the sun in radians
	 */
	static double sunLongitude(double t) {
		double pi2 = (Math.PI * 2);
		
		// Angles are computed as fractions of a revolution, then multiplied by 2π to give radians.
		double m0 = MoonMath.fractionalPart(0.993133 + 99.997361 * t);	// mean anomaly of the sun
		m0 = m0 * pi2;
		
		double L0 = 6893 * Math.sin(m0);	// equation of the center (arcseconds)
		
		double L02 = Math.sin(2 * m0)*72;
		
		L0 = L02 + L0 + 6191.2 * t;
		
		// 1296000 is the number of arcseconds in a full circle, so the arcsecond corrections
		// become fractions of a revolution.
		L0 = MoonMath.fractionalPart(0.7859453 + m0 / pi2 + L0 / 1296000);
		L0 = L0 * pi2;
		return L0;							// in radians
	}

	/**
	 * 
	 * @param t
	 *            time in Julian centuries since J2000
	 * @return geocentric ecliptic coordinates (longitude, latitude) in radians
	 */
	static double[] moonPosition(double t) {

		double[] lb = new double[2];
		
		double lP = MoonMath.fractionalPart(0.606433 + 1336.855225 * t);		// mean longitude of the moon (revolutions)
		double lP1 = MoonMath.fractionalPart(0.374897 + 1325.55241 * t);	// mean anomaly of the moon
		double lP2 = MoonMath.fractionalPart(0.993133 + 99.997361 * t);		// mean anomaly of the sun
		lP1 *= (2 * Math.PI);	// mean anomaly of the moon
		lP2 *= (2 * Math.PI);	// mean anomaly of the sun

		double Dj = MoonMath.fractionalPart(0.827361 + 1236.853086 * t)	// mean elongation of the moon
		* (2 * Math.PI);
		
		double F = MoonMath.fractionalPart(0.259086 + 1342.227825 * t)		// mean argument of latitude of the moon
		* (2 * Math.PI);
		
		// longitude of the moon correction (arcseconds)
		double B = 22640 * Math.sin(lP1) - 4586 * Math.sin(lP1 - 2 * Dj) 
		+ 2370 * Math.sin(2 * Dj) + 769 * Math.sin(2 * lP1) 
		- 668 * Math.sin(lP2) - 412 * Math.sin(2 * F) - 212 
		* Math.sin(2 * lP1 - 2 * Dj) - 206
		* Math.sin(lP1 + lP2 - 2 * Dj) + 192 * Math.sin(2 * Dj + lP1) 
		- 165 * Math.sin(lP2 - 2 * Dj) - 125 * Math.sin(Dj) - 110 
		* Math.sin(lP1 + lP2) + 148 * Math.sin(lP1 - lP2) - 55
		* Math.sin(2 * F - 2 * Dj);
		
		// S is the argument of latitude in radians, corrected by the longitude terms; it drives
		// the main latitude term below.
		double S = (412 * Math.sin(2 * F) + B + 541 * Math.sin(lP2)) / ARCSEC_PER_RAD + F;
		lb[0] = 2 * Math.PI * MoonMath.fractionalPart(lP + B / 1296000.0);	// [longitude]
		
		// latitude of the moon correction (arcseconds)
		double N = F - Dj * 2;
		// B is reused here for the latitude correction, after the longitude in lb[0] has already
		// been computed from it.
		B = -526 * Math.sin(N) + 44 * Math.sin(lP1 + N) - 31 
			* Math.sin(-lP1 + N) - 23
			* Math.sin(lP2 + N);
		B = Math.sin(-lP2 + N) * 11 + B
			- 25 * Math.sin(-2 * lP1 + F);
		B = Math.sin(-lP1 + F) * 21 + B;
		
		// 18520 arcseconds is the amplitude of the main latitude term.
		lb[1] = (18520 * Math.sin(S) + B)
				/ ARCSEC_PER_RAD;

		return lb;
	}
}
