/*
 * Converts between calendar dates and the fractional day numbers used by the lunar code.
 * toJulianDay builds a day count from year, month and day parts plus a day fraction. toCalendar
 * reverses it into a java.util.Calendar at minute precision.
 */
package com.teltario.hijri;

import java.util.Calendar;

public class JulianDate
{
    
    // Modified Julian Day of the given date and time.
    public static double  toJulianDay(int y, int m, int d, int h, int mm, double s)
    {
        long yearPart, monthPart, dayPart;
        double timePart;
        // January and February are counted as months 13 and 14 of the previous year, so any leap
        // day falls at the end of the counted year.
        if (m <= 2) { y = y-1; m = m+12; }

        yearPart  = 365L * y - 679004L;  
        // The date is encoded as yyyymmdd, using the shifted month. At or below the fixed cutoff,
        // only every fourth year counts as a leap year. Above it, the 4/100/400 rule applies.
        if (10000L*y+100L*m+d <= 15821004L)
        {
            yearPart += (y + 4716) / 4 - 2 - 1179;
        }
        else
        {
            yearPart += y/400-y/100+y/4;
        }
        
        
        monthPart = (int)(30.6001 * (m+1));

       
        dayPart = d;

      
        // dmsToDegrees combines hours, minutes and seconds into decimal hours, so 12:30:00 gives
        // 12.5 / 24 ≈ 0.521 of a day.
        timePart = (AstroMath.dmsToDegrees(h, mm, s)) / 24.0;

        
        return yearPart + monthPart + dayPart + timePart;
    }

    
    public static Calendar toCalendar(double jd)
    {
        Calendar cal = Calendar.getInstance();
        long z, a, yearPart, monthPart;
        double aa; 
        double hour, minute;
        int year, month, day;
        
        z = (long)(2400001.0 + jd);

       
        // Day numbers below this cutoff skip the century correction applied in the other branch.
        if (z < 2299161)
        {
            a = z + 1524;
        }
        else
        {
            aa = (z-1867216.25)/36524.25;
            a = z + 1525 + ((long)aa) - ((long)aa)/4;
        }

       
        yearPart = (long)((a-122.1)/365.25);
        monthPart = (long)((a - ((long)(365.25*yearPart))) / 30.6001);
        
        
        day = (int)(a - ((long)(365.25*yearPart))- (int)(monthPart*30.6001));
        // monthPart values 14 and 15 wrap to months 1 and 2. For these two months, year subtracts
        // one less, because (7+month)/10 is zero only for months 1 and 2.
        month = (int)(monthPart - 1 - ((int)(monthPart/14))*12);
        year = (int)(yearPart - 4715 - ((int)((7+month)/10)));

       
        hour = (jd - Math.floor(jd)) * 24.0;
        minute = (hour - (int)hour) * 60.0;
            
        cal.set(Calendar.YEAR, year);
        // Calendar months are zero-based. Seconds and milliseconds keep the values from
        // getInstance(), and a rounded minute of 60 rolls into the next hour under the default
        // lenient Calendar.
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.DATE, day);
        cal.set(Calendar.HOUR_OF_DAY, (int)hour);
        cal.set(Calendar.MINUTE, (int)(Math.round(minute)));
            
        return cal;
    }
}
