package com.teltario.hijri;

import java.util.Calendar;

/**
 * Conversions between Gregorian dates and modified Julian day numbers.
 */
public class JulianDay {

	private static final int JULIAN = 0;
	private static final int GREGORIAN = 1;

	private static final int _1582 = 1582;

	/**
	 * This is a method that takes in a date, and returns its modified Julian day
	 * representation
	 * 
	 * @param gregorianYear
	 *            (year)
	 * @param gregorianMonth
	 *            (month, 1-12)
	 * @param gregorianDay
	 *            (day)
	 * @param hour24
	 *            hour 24 (hour of day)
	 * @param minutes
	 *            minutes
	 * @param sec
	 *            second
	 * @return value of the modified Julian day
	 */
	public static double toJulianDay(int gregorianYear, int gregorianMonth,
			int gregorianDay, int hour24, int minutes, double sec) {
		int y = gregorianYear;
		int m = gregorianMonth;
		long rd;
		// Dates up to 4 October 1582 use the Julian rule and later ones use the Gregorian rule.
		int toption = JULIAN; // 0 julian
		if (m <= 2) {		// january or february
			// consider these months as the 13th and 14th of the previous year
			m += 12;
			y -= 1;
		}
		// Compares packed yyyymmdd values against 15821004, after the January/February shift, so
		// January and February fall under the previous year.
		if (10000L * y + 100L * m + gregorianDay > _1582 * 10000L + 10 * 100 + 4) { 
			// Greg. reformation of calendar October 15, 1582
			toption = GREGORIAN; // 1 gregorian
		}

		int B;
		if (toption == JULIAN)
			B = (y + 4716) / 4 - 2 - 1179;
		else
			B = y / 400 - y / 100 + y / 4;		// Gregorian formula
		long C = 365L * y - 679004L;
		// 30.6001 rather than 30.6 stops floating error from rounding the month length down at
		// exact boundaries.
		int D = (int) (30.6001 * (m + 1));	// days up to the 1st of the month
		rd = B + C + D + gregorianDay;
		// The hours, minutes and seconds become a fraction of a day, for example 6:00 adds 0.25.
		return rd + MoonMath.dmsToDegrees(hour24, minutes, sec) / 24.0;	// 0->.5 ==> 12:00a->12:00p
	}

	/**
	 * @param julianDayX10K
	 *            modified Julian day
	 * @return Gregorian calendar date
	 */
	public static Calendar toCalendar(double julianDayX10K) {
		Calendar cal = Calendar.getInstance();
		// Adding 2400001 turns the modified day number back into a whole Julian day number.
		long rd = (long) (2400001 + julianDayX10K);
		long a, b, c, d, e, g;
		int year, month, day, t, hr, min;
		/*
		 * 2299161 is the changeover date between the Julian
		 * calendar and the Gregorian, specifically October 15, 1582.
		 */
		if (rd < 2299161) {
			b = 0;
			c = rd + b + 1524;
		} else {
			a = (long) ((rd - 1867216.25) / 36524.25);
			b = rd + a - (a / 4);
			c = b + 1525;
		}
		d = (long) ((c - 122.1) / 365.25);
		e = (long) (365 * d + (d / 4));
		g = (long) ((c - e) / 30.6001);
		t = (int) (g - 1 - ((g / 14) * 12));
		year = (int) (d - 4715 - ((t + 7) / 10));
		day = (int) (c - e - (int) (30.6001 * g));
		// Hour and minute come from the fractional day, for example .75 gives 18:00.
		hr = (int)((24*(julianDayX10K - Math.floor(julianDayX10K))));
		min = (int) Math.round((24*(julianDayX10K - Math.floor(julianDayX10K))-hr)*60);
		cal.set(Calendar.YEAR, year);
		// Calendar months are zero based, so month t (1-12) is stored as t-1.
		cal.set(Calendar.MONTH, t-1);
		cal.set(Calendar.DAY_OF_MONTH, day);
		cal.set(Calendar.HOUR_OF_DAY, hr);
		cal.set(Calendar.MINUTE, min);
		return cal;
	}
}
