package com.teltario.hijri;

/**
 * This is a class for math helper functions.
 */
public class MoonMath {

	/**
	 * @param arg
	 * @return fractional part of arg
	 */
	static double fractionalPart(double arg) {
		// The cast truncates toward zero, so a negative arg gives a negative result, for example
		// -2.3 gives -0.3.
		return arg - (long) arg;	// cast to long removes frac part
	}
	
	/**
	 * 
	 * @param deg
	 *            degree
	 * @param min
	 *            minute
	 * @param sec
	 *            second
	 * @return decimal representation of the DMS
	 */
	static double dmsToDegrees(int deg, int min, double sec) {
		boolean positive = true;
		// A negative sign on any one part makes the whole value negative, so -0° 30' can be
		// written as min = -30.
		if (deg < 0 || min < 0 || sec < 0)
			positive = false;
		double val = Math.abs(deg) + Math.abs(min) / 60.0 + Math.abs(sec) / (60 * 60);
		val *= positive ? 1 : -1;
		return val;
	}

	/**
	 * Regula falsi (Illinois variant) on the bracket [xm2, xm1]; found[0] tells whether the
	 * bracket shrank to epsilon within 30 steps.
	 */
	public static double findRoot(RootFunction f, double xm2, double xm1, double epsilon, boolean[] found) {
		double ret, xi, fxi;
		double fx0 = f.evaluate(xm2);	// x0
		double fx1 = f.evaluate(xm1);	// x1
		int count = 0;
		found[0] = false;

		// Without a sign change there is no bracket; xm2 is returned and found[0] stays false.
		if (!(fx0 * fx1 < 0))
			return xm2;	// no sign change, the root is not bracketed
		
		do {
			xi = xm1 - fx1 / ((fx1 - fx0) / (xm1 - xm2));	// secant formula
			fxi = f.evaluate(xi);		// f(xi)
			
			if (fxi * fx1 <= 0) {	// xi and xi-1 straddle
				fx0 = fx1;
				xm2 = xm1;
			} else {				// xi and xi-1 on the same slope side
				// Halving-style damping of the stale end keeps the same end from being retained
				// forever, which would slow convergence to linear.
				fx0 = fx0 * fx1 / (fx1 + fxi);
			}
			xm1 = xi;						// slide window
			fx1 = fxi;						// slide window
			ret = Math.abs(fx0) < Math.abs(fx1) ? xm2 : xm1;	// end closer to the root
			found[0] = Math.abs(xm1 - xm2) <= epsilon;	// required precision reached
			count++;
		} while (!found[0] && count < 30);

		return ret;
	}
}
