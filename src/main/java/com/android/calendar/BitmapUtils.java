package com.android.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Instances;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.widget.TextView;

import com.teltario.calendar.R;
import com.teltario.hijri.HijriDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The calendar's helpers: preferences, colours, time zone, date labels (lunar, Islamic) and
 * formatting. Every preference lives in GeneralPreferences.getSharedPreferences.
 */
public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /** Julian day of the Monday before the Unix epoch (1969-12-29). */
    private static final int MONDAY_BEFORE_JULIAN_EPOCH = Time.EPOCH_JULIAN_DAY - 3;

    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六",
            "初七", "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七",
            "十八", "十九", "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八",
            "廿九", "三十"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    /** Lunar month * 100 + day of the traditional festivals. */
    private static final Set<Integer> LUNAR_HOLIDAYS = new HashSet<Integer>(java.util.Arrays.asList(
            101, 115, 505, 707, 815, 909, 1208));
    /** Islamic month * 100 + day of the main feasts. */
    private static final Set<Integer> ISLAMIC_HOLIDAYS = new HashSet<Integer>(java.util.Arrays.asList(
            101, 110, 1001, 1210));

    private static final StringBuilder sBuilder = new StringBuilder(50);
    private static final Formatter sFormatter = new Formatter(sBuilder, Locale.getDefault());
    private static final Set<Runnable> sTimeZoneCallbacks = new HashSet<Runnable>();
    private static SharedPreferences.OnSharedPreferenceChangeListener sTimeZoneListener;

    public static boolean getBooleanResource(Context context, int resId) {
        return context.getResources().getBoolean(resId);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        return GeneralPreferences.getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static boolean getSharedPreference(Context context, String key, boolean defValue) {
        return getBooleanPreference(context, key, defValue);
    }

    public static String getSharedPreference(Context context, String key, String defValue) {
        return GeneralPreferences.getSharedPreferences(context).getString(key, defValue);
    }

    public static void setSharedPreference(Context context, String key, String value) {
        GeneralPreferences.getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreference(Context context, String key, boolean value) {
        GeneralPreferences.getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** The theme colour the user chose, else the default one. */
    public static int getThemeColor(Context context) {
        return GeneralPreferences.getSharedPreferences(context).getInt(
                GeneralPreferences.KEY_THEME_COLOR, context.getResources().getColor(R.color.theme_color));
    }

    public static int getTodayNumberColor(Context context) {
        return getThemeColor(context);
    }

    /** The background of the selected day: the theme colour, faded. */
    public static int getSelectedDayColor(Context context) {
        return (getThemeColor(context) & 0x00FFFFFF) | 0x33000000;
    }

    /**
     * The time zone the views use: the home zone when it is on, else the device's. The callback
     * runs again whenever the home-zone preferences change.
     */
    public static String getTimeZone(Context context, Runnable callback) {
        SharedPreferences prefs = GeneralPreferences.getSharedPreferences(context);
        if (callback != null) {
            synchronized (sTimeZoneCallbacks) {
                sTimeZoneCallbacks.add(callback);
                if (sTimeZoneListener == null) {
                    sTimeZoneListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                        @Override
                        public void onSharedPreferenceChanged(SharedPreferences p, String key) {
                            if (GeneralPreferences.KEY_HOME_TZ_ENABLED.equals(key)
                                    || GeneralPreferences.KEY_HOME_TZ.equals(key)) {
                                for (Runnable r : new ArrayList<Runnable>(sTimeZoneCallbacks)) {
                                    r.run();
                                }
                            }
                        }
                    };
                    prefs.registerOnSharedPreferenceChangeListener(sTimeZoneListener);
                }
            }
        }
        if (prefs.getBoolean(GeneralPreferences.KEY_HOME_TZ_ENABLED, false)) {
            return prefs.getString(GeneralPreferences.KEY_HOME_TZ, TimeZone.getDefault().getID());
        }
        return TimeZone.getDefault().getID();
    }

    /** The end of the day that holds the given moment, in millis, in the given zone. */
    public static long getRangeEndMillis(Context context, long millis, String timezone) {
        Time time = new Time(timezone);
        time.set(millis);
        time.hour = 23;
        time.minute = 59;
        time.second = 59;
        return time.normalize(true);
    }

    public static int getJulianMondayFromWeeksSinceEpoch(int week) {
        return MONDAY_BEFORE_JULIAN_EPOCH + week * 7;
    }

    public static int getWeeksSinceEpochFromJulianDay(int julianDay, int firstDayOfWeek) {
        int diff = Time.THURSDAY - firstDayOfWeek;
        if (diff < 0) {
            diff += 7;
        }
        int refDay = Time.EPOCH_JULIAN_DAY - diff;
        return (julianDay - refDay) / 7;
    }

    /** The weekday (Time.SUNDAY...) weeks start on: the preference, else the locale's. */
    public static int getFirstDayOfWeek(Context context) {
        String pref = getSharedPreference(context, GeneralPreferences.KEY_WEEK_START_DAY, "-1");
        int start = Integer.parseInt(pref);
        if (start < 0) {
            start = java.util.Calendar.getInstance().getFirstDayOfWeek();
        }
        return start - 1;
    }

    public static String formatDateRange(Context context, long startMillis, long endMillis, int flags) {
        String tz = (flags & DateUtils.FORMAT_UTC) != 0 ? Time.TIMEZONE_UTC : getTimeZone(context, null);
        synchronized (sBuilder) {
            sBuilder.setLength(0);
            return DateUtils.formatDateRange(context, sFormatter, startMillis, endMillis, flags, tz)
                    .toString();
        }
    }

    /**
     * Colours an event row: its calendar colour on the chip; declined events are struck out
     * in the declined colours, events the user can't change get a bordered chip.
     */
    public static void applyEventColors(ColorChipView chip, TextView title, TextView time,
            TextView where, String accountName, int color, int selfStatus, int ownerStatus) {
        boolean declined = selfStatus == Attendees.ATTENDEE_STATUS_DECLINED;
        chip.setColor(color);
        if (declined) {
            chip.setDrawStyle(ColorChipView.DRAW_CROSS_HATCHED);
        } else if (ownerStatus < Calendars.CAL_ACCESS_CONTRIBUTOR) {
            chip.setDrawStyle(ColorChipView.DRAW_BORDER);
        } else {
            chip.setDrawStyle(ColorChipView.DRAW_FULL);
        }
        int flags = title.getPaintFlags();
        title.setPaintFlags(declined ? flags | Paint.STRIKE_THRU_TEXT_FLAG
                : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (declined) {
            int declinedColor = title.getResources().getColor(R.color.agenda_item_declined_color);
            title.setTextColor(declinedColor);
            time.setTextColor(declinedColor);
            where.setTextColor(title.getResources().getColor(R.color.agenda_item_where_declined_text_color));
        }
    }

    /** The ids of the calendars that are synced and shown. */
    public static Set<String> getSyncedCalendarIds(Context context) {
        Set<String> ids = new HashSet<String>();
        Cursor c = context.getContentResolver().query(Calendars.CONTENT_URI,
                new String[] {Calendars._ID}, Calendars.SYNC_EVENTS + "=? AND " + Calendars.VISIBLE + "=?",
                new String[] {"1", "1"}, null);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    ids.add(c.getString(0));
                }
            } finally {
                c.close();
            }
        }
        return ids;
    }

    /**
     * The dates ("yyyy-M-d", month 1-based) of the all-day events of the holiday calendars:
     * those of the given calendars whose display name is one of the chosen holiday countries.
     */
    public static Set<String> getHolidayDates(Context context, Set<String> calendarIds) {
        Set<String> dates = new HashSet<String>();
        @SuppressWarnings("unchecked")
        Set<String> countries = (Set<String>) getPreference(context, GeneralPreferences.KEY_HOLIDAYS,
                new HashSet<String>());
        if (calendarIds == null || calendarIds.isEmpty() || countries.isEmpty()) {
            return dates;
        }
        StringBuilder where = new StringBuilder(Events.ALL_DAY + "=1 AND " + Events.CALENDAR_ID + " IN (");
        ArrayList<String> args = new ArrayList<String>();
        for (String id : calendarIds) {
            where.append(args.isEmpty() ? "?" : ",?");
            args.add(id);
        }
        where.append(") AND " + Events.CALENDAR_DISPLAY_NAME + " IN (");
        int first = args.size();
        for (String country : countries) {
            where.append(args.size() == first ? "?" : ",?");
            args.add(country);
        }
        where.append(")");
        Cursor c = context.getContentResolver().query(Events.CONTENT_URI,
                new String[] {Events.DTSTART}, where.toString(), args.toArray(new String[0]), null);
        if (c != null) {
            try {
                Time t = new Time(Time.TIMEZONE_UTC);
                while (c.moveToNext()) {
                    t.set(c.getLong(0));
                    dates.add(t.year + "-" + (t.month + 1) + "-" + t.monthDay);
                }
            } finally {
                c.close();
            }
        }
        return dates;
    }

    /** A preference of any type, or the default when it is not set. */
    public static Object getPreference(Context context, String key, Object defValue) {
        Map<String, ?> all = GeneralPreferences.getSharedPreferences(context).getAll();
        Object value = all.get(key);
        return value != null ? value : defValue;
    }

    public static boolean isLunarCalendarShown(Context context) {
        return getBooleanPreference(context, GeneralPreferences.KEY_SHOW_LUNAR, false);
    }

    public static boolean isIslamicCalendarShown(Context context) {
        return getBooleanPreference(context, GeneralPreferences.KEY_SHOW_ISLAMIC, false);
    }

    /** "0" for Chinese day names, "1" for lunar day numbers; nothing else. */
    public static String getLunarCalendarType(Context context) {
        String type = getSharedPreference(context, GeneralPreferences.KEY_LUNAR_TYPE, "0");
        return "1".equals(type) ? "1" : "0";
    }

    /** "0" for Arabic-Indic digits, "1" for Western digits. */
    public static String getIslamicNumberType(Context context) {
        return getSharedPreference(context, GeneralPreferences.KEY_ISLAMIC_FORMAT, "0");
    }

    public static String toArabicNumerals(String number) {
        StringBuilder sb = new StringBuilder(number.length());
        for (char ch : number.toCharArray()) {
            sb.append(ch >= '0' && ch <= '9' ? (char) ('\u0660' + ch - '0') : ch);
        }
        return sb.toString();
    }

    /** {Hijri day, "holiday" or ""} of a Gregorian date whose month is 0-based. */
    public static String[] getIslamicDate(Context context, int year, int month0, int day) {
        HijriDate date = new HijriDate(year, month0 + 1, day);
        boolean holiday = ISLAMIC_HOLIDAYS.contains(date.getMonth() * 100 + date.getDay());
        return new String[] {String.valueOf(date.getDay()), holiday ? "holiday" : ""};
    }

    private static ChineseCalendar toLunar(int year, int month1, int day) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTime(new GregorianCalendar(year, month1 - 1, day).getTime());
        return lunar;
    }

    /** {lunar day name, or the month name on its first day, "holiday" or ""}. */
    public static String[] getLunarDate(String leapWord, int year, int month1, int day, boolean isDst) {
        ChineseCalendar lunar = toLunar(year, month1, day);
        int lunarMonth = lunar.get(ChineseCalendar.MONTH);
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        String label = lunarDay == 1 ? (leap ? leapWord : "") + LUNAR_MONTHS[lunarMonth]
                : LUNAR_DAYS[lunarDay - 1];
        boolean holiday = !leap && LUNAR_HOLIDAYS.contains((lunarMonth + 1) * 100 + lunarDay);
        return new String[] {label, holiday ? "holiday" : ""};
    }

    /** {lunar day number, "holiday" or ""}; the number is "1" on the first day of a month. */
    public static String[] getDayLabel(int year, int month1, int day, boolean isDst) {
        String[] lunar = getLunarDate("", year, month1, day, isDst);
        lunar[0] = String.valueOf(toLunar(year, month1, day).get(ChineseCalendar.DAY_OF_MONTH));
        return lunar;
    }

    /** A month/day pattern of the locale, used for lunar dates. */
    public static SimpleDateFormat getShortDateFormat() {
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMdd"),
                Locale.getDefault());
    }

    /** The lunar month and day of a Gregorian date, in the given pattern. */
    public static String formatShortDate(SimpleDateFormat format, int year, int month1, int day,
            boolean isDst) {
        ChineseCalendar lunar = toLunar(year, month1, day);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(year, lunar.get(ChineseCalendar.MONTH), lunar.get(ChineseCalendar.DAY_OF_MONTH));
        return format.format(cal.getTime());
    }
}
