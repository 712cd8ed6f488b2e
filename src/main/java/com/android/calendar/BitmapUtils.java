package com.android.calendar;

import android.content.Context;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CalendarContract.ExtendedProperties;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.LruCache;
import android.view.View;
import android.widget.Toast;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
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
import java.util.Collection;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;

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
    private static final Set<Runnable> sTimeZoneCallbacks =
            Collections.newSetFromMap(new WeakHashMap<Runnable, Boolean>());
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
     * runs again whenever the home-zone preferences change, as long as its owner keeps it.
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

    /** Event covers: the event's own "cover" extended property, whichever the mode. */
    public static final Uri coverUriForMode0 = ExtendedProperties.CONTENT_URI;
    public static final Uri coverUriForMode1 = ExtendedProperties.CONTENT_URI;
    public static final Uri coverUriForMode2And3 = ExtendedProperties.CONTENT_URI;
    static final String COVER_PROPERTY = "cover";
    static final String KEY_BUG_REPORT_ATTACHMENT = "preferences_bug_report_attachment";
    private static LruCache<Long, BitmapDrawable> sPictureCache;
    private static LruCache<String, Drawable> sContactPhotoCache;

    public static boolean isHideDeclined(Context context) {
        return getBooleanPreference(context, GeneralPreferences.KEY_HIDE_DECLINED, false);
    }

    public static int getCoverMode(Context context) {
        return 0;
    }

    /** Devices sold where apps must ask before they go on (the CTA prompt). */
    public static boolean isRestrictedMode() {
        return "CN".equalsIgnoreCase(android.os.SystemProperties.get("ro.build.asus.sku", ""));
    }

    public static boolean isLaunchCheckRequired() {
        return isRestrictedMode();
    }

    /** The millis of a time that falls in a DST gap, taken as if there were no DST. */
    public static long getMillisIgnoringDst(Time time) {
        Time t = new Time(time);
        t.isDst = 0;
        return t.toMillis(false);
    }

    public static ArrayList<Integer> getIntegerList(Resources res, int arrayRes) {
        int[] values = res.getIntArray(arrayRes);
        ArrayList<Integer> list = new ArrayList<Integer>(values.length);
        for (int v : values) {
            list.add(v);
        }
        return list;
    }

    public static synchronized LruCache<Long, BitmapDrawable> getPictureCache() {
        if (sPictureCache == null) {
            sPictureCache = new LruCache<Long, BitmapDrawable>(20);
        }
        return sPictureCache;
    }

    public static synchronized LruCache<String, Drawable> getContactPhotoCache() {
        if (sContactPhotoCache == null) {
            sContactPhotoCache = new LruCache<String, Drawable>(50);
        }
        return sContactPhotoCache;
    }

    /** A bitmap from a file path or a content URI, sampled down to about w x h. */
    public static Bitmap decodeBitmap(Context context, String url, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        try {
            opts.inJustDecodeBounds = true;
            decode(context, url, opts);
            int sample = 1;
            while (w > 0 && h > 0 && opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            return decode(context, url, opts);
        } catch (IOException e) {
            Logger2.w(TAG, "cannot read " + url);
            return null;
        }
    }

    private static Bitmap decode(Context context, String url, BitmapFactory.Options opts) throws IOException {
        if (url.startsWith("/")) {
            return BitmapFactory.decodeFile(url, opts);
        }
        InputStream in = context.getContentResolver().openInputStream(Uri.parse(url));
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /** The agenda row's chip and the colours of its texts. */
    public static void setEventItemViews(ColorChipView chip, TextView title, TextView when,
            TextView start, TextView end, TextView where, String owner, int color,
            String organizerName, String organizerEmail) {
        chip.setColor(color);
        boolean ownEvent = TextUtils.isEmpty(organizerEmail) || organizerEmail.equalsIgnoreCase(owner);
        chip.setDrawStyle(ownEvent ? ColorChipView.DRAW_FULL : ColorChipView.DRAW_BORDER);
    }

    /** "All day", or the start and end times, in the display zone. */
    public static void formatEventTime(Context context, TextView when, TextView start, TextView end,
            long startMillis, long endMillis, String eventTz, boolean allDay, String displayTz,
            Formatter formatter, StringBuilder sb) {
        if (allDay) {
            when.setText(R.string.all_day);
            when.setVisibility(View.VISIBLE);
            start.setVisibility(View.GONE);
            end.setVisibility(View.GONE);
            return;
        }
        int flags = DateUtils.FORMAT_SHOW_TIME | (DateFormat.is24HourFormat(context) ? DateUtils.FORMAT_24HOUR : 0);
        sb.setLength(0);
        start.setText(DateUtils.formatDateRange(context, formatter, startMillis, startMillis, flags, displayTz).toString());
        sb.setLength(0);
        end.setText(DateUtils.formatDateRange(context, formatter, endMillis, endMillis, flags, displayTz).toString());
        when.setVisibility(View.GONE);
        start.setVisibility(View.VISIBLE);
        end.setVisibility(View.VISIBLE);
    }

    /** The icon column shows when the event has one of its icons. */
    public static void updateIconVisibility(View iconContainer, TextView when, TextView end,
            boolean hasCountdown, boolean isRepeating, boolean hasReminder, boolean hasLocation) {
        iconContainer.setVisibility(hasCountdown || isRepeating || hasReminder ? View.VISIBLE : View.GONE);
    }

    public static void addAddress(ArrayList<String> list, String address) {
        if (!TextUtils.isEmpty(address) && !list.contains(address)) {
            list.add(address);
        }
    }

    /** Whether this device can write mail (a mail app answers mailto:). */
    public static boolean canCompose(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Writes to the addresses (the user's own account left out) about the event. */
    public static void emailAttendees(Context context, List<String> emails, String account,
            LongPressedEventInfo info) {
        ArrayList<String> to = new ArrayList<String>();
        if (emails != null) {
            for (String email : emails) {
                if (!email.equalsIgnoreCase(account)) {
                    addAddress(to, email);
                }
            }
        }
        if (to.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to.toArray(new String[0]));
        if (info != null && info.mTitle != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, info.mTitle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.w(TAG, "no mail app");
        }
    }

    /** Asks to confirm, then deletes the occurrence (or the series) through the helper. */
    public static void deleteEvent(long startMillis, long endMillis, long eventId, boolean canModify,
            boolean isOrganizer, boolean exitWhenDone, DeleteEventHelper helper,
            LongPressedEventHandler handler) {
        if (canModify) {
            helper.delete(startMillis, endMillis, eventId, isOrganizer, handler.getLongPressedEventInfo());
        }
    }

    /** After a restart, the open delete dialog talks to the new helper again. */
    public static void restoreLongPressedDialogs(Activity activity, LongPressedEventInfo info,
            DeleteEventHelper helper, LongPressedEventHandler handler, DialogCallback callback) {
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) activity.getFragmentManager()
                .findFragmentByTag(DeleteEventHelper.DIALOG_TAG);
        if (dialog != null && helper != null) {
            helper.attach(dialog, handler.getLongPressedEventInfo());
        }
    }

    /** Lists the links (web, mail, phone, map) in the event's place and notes; a pick opens it. */
    public static void handleLongPressedEvent(Context context, LongPressedEventInfo info,
            final DialogCallback callback) {
        final ArrayList<String> links = new ArrayList<String>();
        final ArrayList<int[]> spans = new ArrayList<int[]>();
        String text = (info.mLocation == null ? "" : info.mLocation + "\n")
                + (info.mDescription == null ? "" : info.mDescription);
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.ALL);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            links.add(span.getURL());
            spans.add(new int[] {spannable.getSpanStart(span), spannable.getSpanEnd(span)});
        }
        if (links.isEmpty()) {
            Toast.makeText(context, R.string.no_links, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(context).setTitle(info.mTitle)
                .setItems(links.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onTextSelected(links.get(which), spans.get(which)[0], spans.get(which)[1]);
                    }
                }).show();
    }

    /** Opens a link of the event's text. */
    public static void openSelectedText(Context context, String uri, int start, LongPressedEventInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.w(TAG, "nothing opens " + uri);
        }
    }

    /** Shows the contact of the given id. */
    public static void applySelection(Activity activity, String owner, long contactId, boolean isOrganizer) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.w(TAG, "no contacts app");
        }
    }

    /** The title shown for an event, or "(No title)". */
    public static String getEventTitle(Context context, String accountName, String accountType,
            String title) {
        return TextUtils.isEmpty(title) ? context.getString(R.string.no_title) : title;
    }

    public static boolean isLollipopOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static void onCountdownShown(Context context) {
        Logger2.d(TAG, "countdown notification shown");
    }

    public static void onCountdownHidden(Context context) {
        Logger2.d(TAG, "countdown notification hidden");
    }

    /** The theme colour, as the ColorTheme keys hold it (ARGB). */
    public static int getColorTheme(Context context) {
        return getThemeColor(context);
    }

    /** Stores the default theme colour the first time, so reports see a value. */
    public static void initColorTheme(Context context) {
        SharedPreferences prefs = GeneralPreferences.getSharedPreferences(context);
        if (!prefs.contains(GeneralPreferences.KEY_THEME_COLOR)) {
            prefs.edit().putInt(GeneralPreferences.KEY_THEME_COLOR, getThemeColor(context)).apply();
        }
    }

    /** The file the next bug report carries. */
    public static void setBugReportAttachment(Context context, String path) {
        setSharedPreference(context, KEY_BUG_REPORT_ATTACHMENT, path);
    }

    /** The settings screen uses the colourful theme (the app's theme colour in its bars). */
    public static boolean shouldUseColorfulTheme(Context context) {
        return true;
    }

    /** The colourful title row above the content: not used, the action bar carries the title. */
    public static boolean isColorfulLayoutEnabled() {
        return false;
    }

    /** No theme other than the colourful one is installed. */
    public static boolean hasCustomTheme() {
        return false;
    }

    public static int getThemeResId(Context context) {
        return R.style.AsusCalendarColorfulTheme_WithActionBar;
    }

    /** The title of a colourful layout, in the theme colour. */
    public static void applyColorfulTitle(Context context, TextView title) {
        title.setText(R.string.preferences_title);
        title.setTextColor(getThemeColor(context));
    }

    /** When the hidden header was last asked for; nothing asks for it. */
    public static long getTardisTimestamp() {
        return 0;
    }

    /** The theme colours offered in the settings. */
    public static int[] getColors(Context context) {
        return context.getResources().getIntArray(R.array.theme_colors);
    }

    public static int getSelectedColor(Context context) {
        return getThemeColor(context);
    }

    public static int getNumColumns(Context context) {
        return context.getResources().getInteger(R.integer.color_picker_columns);
    }

    public static boolean getBoolean(Context context, int resId) {
        return context.getResources().getBoolean(resId);
    }

    /** Colours stored without alpha are shown opaque. */
    public static int toDisplayColor(int color) {
        return color | 0xFF000000;
    }

    /** Local calendars have no palette of their own, so they use the app's. */
    public static boolean shouldUseDefaultColors(String accountName, String accountType) {
        return android.provider.CalendarContract.ACCOUNT_TYPE_LOCAL.equals(accountType);
    }

    public static void addDefaultColors(Context context, ArrayList<Integer> colors, Resources res,
            int arrayRes) {
        for (int color : res.getIntArray(arrayRes)) {
            colors.add(toDisplayColor(color));
        }
    }

    /** A copy of all rows and columns of the cursor, which the caller may then close. */
    public static MatrixCursor toMatrixCursor(Cursor cursor) {
        MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getType(i) == Cursor.FIELD_TYPE_BLOB ? cursor.getBlob(i) : cursor.getString(i);
            }
            copy.addRow(row);
        }
        return copy;
    }

    /** The apps whose install the calendar follows: the weather app it reads forecasts from. */
    public static final Collection<String> packageNames = java.util.Arrays.asList(
            "com.teltario.weathertime");
    private static final String KEY_APK_INSTALLED = "preferences_apk_installed_";
    private static Context sAppContext;

    /** Records whether the app is installed (in the preferences of the last context seen). */
    public static void setApkInstalled(String packageName, boolean installed) {
        if (sAppContext != null) {
            setSharedPreference(sAppContext, KEY_APK_INSTALLED + packageName, installed);
        }
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        sAppContext = context.getApplicationContext();
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
