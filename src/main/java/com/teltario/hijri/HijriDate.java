package com.teltario.hijri;

import java.util.Calendar;

/**
 * A Hijri date computed from a Gregorian date using the new moon and the crescent visibility.
 */
public class HijriDate {

	/**
	 * Names of the Hijri months.
	 */
	private final String[] monthNames = {
			"MUHARRAM", "SAFAR", "REBIULAVVAL", "REBIULAHIR", "JAMIZIALAVVAL",
			"JAMIZIALAHIR", "RAJAB", "SHABAN", "RAMADHAN", "SHAVVAL",
			"ZILKADE", "ZILHICCE" };
	private final Calendar gregorianCalendar;
	/**
	 * Modified Julian Day
	 */
	private final double julianDay;

	final double synodicMonth		= 29.530588861;
	final double sevenDayStep		= 0.0001916495550992471; // 7 days in Julian centuries
	final double threeDayStep		= 8.213552361396303e-05; // 3 days in Julian centuries
	final double tolerance 		= 9.506426344208685e-09; // about 30 seconds in Julian centuries

	/**
	 * epoch (J2000 as modified Julian day)
	 */
	final double  epoch			= 51544.5;

	final double cycleOffset = 23435.90347;

	/**
	 * the day of the new moon
	 */
	private final double newMoonDay;
	/**
	 * Synodic month count
	 */
	private final int monthCount;
	private int month;
	private int year;
	private int day;
	
	/**
	 * 'valid root' flag
	 */
	private final boolean[] rootFound;

	/**
	 * Day of the crescent visibility
	 */
	private double crescentDay;

	/**
	 * constructor using a Gregorian date
	 * 
	 * @param gYear year
	 * @param gMonth month (1-12)
	 * @param gDay day
	 */
	public HijriDate(int gYear, int gMonth, int gDay) {
		julianDay = JulianDay.toJulianDay(gYear, gMonth, gDay, 0, 0, 0);
		gregorianCalendar = JulianDay.toCalendar(julianDay);
		
		// times in Julian centuries since the epoch
		double lP2 = (julianDay - epoch) / 36525 - sevenDayStep;
		double lP = (julianDay - epoch) / 36525;
		double dl_1 = 0;
		double dl = 0;
		rootFound = new boolean[1];
		rootFound[0] = false;

		RootFunction elongation = new ElongationFunction();
		RootFunction crescentVisibilityFunction = new CrescentVisibilityFunction();
		
		dl = elongation.evaluate(lP);
		dl_1 = elongation.evaluate(lP2); 
		
		// step back a week at a time until a new moon lies between the two points
		while ((dl_1 * dl > 0) || (dl < dl_1)) {
			lP = lP2;
			dl = dl_1;
			lP2 = lP2 - sevenDayStep;
			dl_1 = elongation.evaluate(lP2); 
			
		}
		lP = MoonMath.findRoot(elongation, lP2, lP, tolerance, rootFound);
		
		newMoonDay = 36525.0 * lP + epoch;

		// The extra 7 days, when floored, count months since cycleOffset; year and month follow,
		// for example monthCount 8 gives year 1342, month 1.
		monthCount = (int) Math.floor((newMoonDay + 7.0 - cycleOffset) / synodicMonth) + 1;
		year = (int) ((monthCount + 4) / 12) + 1341;
		month = (int) ((monthCount + 4) % 12) + 1;

		if (rootFound[0]) {
			// search the crescent visibility within three days after the new moon
			double dv = lP + threeDayStep;
			// rootFound is overwritten here, so it now reports whether the visibility root was
			// found.
			crescentDay = MoonMath.findRoot(crescentVisibilityFunction, lP, dv, tolerance, rootFound) * 36525.0 + epoch;

		}

		// The 0.279166… day offset (6.7 hours) shifts the visibility moment before rounding to the
		// day on which the month begins.
		double foo = crescentDay+0.279166666666667;
		foo = Math.round(foo);
		double dd = julianDay - foo;
		
		day = (int) (dd) + 1;

		// A zero day means the date is before the first day of the new month, so it is moved to
		// day 30 of the previous month.
		if (day == 0) { // last day of the previous month
			day = 30;
			month -= 1;
			if (month == 0) {
				month = 12;
				year -= 1;
			}
		}

		// These specific months are moved back by one day.
		if (year == 1436 && month == 9 || year == 1436 && month == 12 || year == 1437 && month == 5 || year == 1437 && month == 10 || year == 1440 && month == 3)
			if (day == 1) {
				day = 30;
				month -= 1;
			} else
				day--;
	}

	/**
	 * @return the Hijri year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @return the Hijri month
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * @return the Hijri day
	 */
	public int getDay() {
		return day;
	}

	public String formatDate() {
		return getYear() + "/" + getMonth() + "/" + getDay();
	}

}
