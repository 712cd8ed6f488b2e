/*
 * Helpers for countdowns: preference flags, a cached support check, turning provider cursors into
 * CountdownItems, day arithmetic, row text, and intents for CountdownService and AllInOneActivity.
 * In queryCountdowns, each cursor row goes through cursorToCountdown, which computes days with
 * getCountdownDays. In phone mode it then resolves titles from the events table and purges
 * countdowns whose events are gone. isCountdownSupported only reads the static flag that
 * checkCountdownSupported writes, so the check must run first.
 */
package com.teltario.countdown;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarApplication;
import com.android.calendar.CalendarInitializer;
import com.android.calendar.Logger2;
import com.android.calendar.BitmapUtils;
import com.teltario.calendar.R;
import com.teltario.calendar.providers.CountdownContract;
import com.teltario.calendarcontract.AsusCalendarContract;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CountdownUtils {
    /**
     * cursorToCountdown reads columns by position in this order. PROJECTION_NO_TITLE keeps the
     * same first five columns, which is all that phone mode reads.
     */
    static final String[] ALL_PROJECTION = new String[]{"_id", "event_id", "start", "end", "allDay", "title", "account_name", "account_type"};
    static final String[] EVENT_PROJECTION = new String[]{"calendar_id", "visible"};
    static final String[] PROJECTION_NO_TITLE = new String[]{"_id", "event_id", "start", "end", "allDay"};
    private static boolean supported = false;

    /**
     * True once the key has been written at all, whatever its value. startServiceIfNeeded starts
     * the service only before that first write.
     */
    public static boolean hasCountdownNotification(Context context) {
        return getPreferences(context).contains("HasCountdownNotification");
    }

    /**
     * Unlike hasCountdownNotification, this reads the stored value and defaults to false when the
     * key is unset.
     */
    public static boolean isCountdownNotificationShown(Context context) {
        return getPreferences(context).getBoolean("HasCountdownNotification", false);
    }

    public static void setCountdownNotificationShown(Context context, boolean shown) {
        Editor edit = getPreferences(context).edit();
        edit.putBoolean("HasCountdownNotification", shown);
        edit.apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("calendar_countdown_preferences", 0);
    }

    /**
     * Support holds if either contract check passes. An IllegalArgumentException from either check
     * counts as unsupported.
     */
    public static void checkCountdownSupported(Context context) {
        boolean isSupported = true;
        try {
            boolean isCountdownSupported = AsusCalendarContract.Countdowns.isCountdownSupported(context);
            boolean isProviderSupported = CountdownContract.isCountdownSupported(context);
            Log.d("CountdownUtils", "%>>> Supported(ACP/CP): " + isCountdownSupported + " || " + isProviderSupported);
            if (!(isCountdownSupported || isProviderSupported)) {
                isSupported = false;
            }
            supported = isSupported;
        } catch (IllegalArgumentException e) {
            supported = false;
        }
    }

    public static boolean isCountdownSupported() {
        Logger2.d("CountdownUtils", "%>>> sIsCountdownSupported: " + supported);
        return supported;
    }

    /**
     * Returns a new list, never null; a null or empty cursor gives an empty list. Rows are read
     * from the cursor's current position onward, and the cursor is not closed here.
     */
    static List<CountdownItem> queryCountdowns(Context context, Cursor cursor, boolean isPhone) {
        List<CountdownItem> items = new ArrayList<>();
        if (!(cursor == null || cursor.getCount() == 0)) {
            List eventIds = new ArrayList();
            while (cursor.moveToNext()) {
                CountdownItem countdown = cursorToCountdown(context, cursor, isPhone);
                if (countdown != null) {
                    items.add(countdown);
                    // Event ids are collected only in phone mode, where rows carry no title, so
                    // the lookup below runs only in phone mode.
                    if (isPhone) {
                        eventIds.add(Long.valueOf(countdown.eventId));
                    }
                }
            }
            if (!eventIds.isEmpty()) {
                String[] projection = new String[]{"title", "account_name", "account_type", "_id"};
                // One query fetches every needed event by id and skips rows marked deleted. Its
                // column order differs from ALL_PROJECTION: title 0, account name 1, account type
                // 2, id 3.
                Cursor query = context.getContentResolver().query(Events.CONTENT_URI, projection, "_id IN ( " + TextUtils.join(", ", eventIds) + " )AND deleted IS NOT 1", null, "dtstart ASC, dtend ASC");
                // If the query returns null, titles stay empty and nothing is removed or deleted.
                if (query != null) {
                    HashMap titles = new HashMap();
                    try {
                        while (query.moveToNext()) {
                            String title = BitmapUtils.getEventTitle(context, query.getString(1), query.getString(2), query.getString(0));
                            titles.put(Long.valueOf(query.getLong(3)), title);
                        }
                    } finally {
                        query.close();
                    }
                    // Countdowns whose events no longer exist are dropped and deleted
                    List missingItems = new ArrayList();
                    List missingEventIds = new ArrayList();
                    // Example: items exist for events 5 and 8, but the query returns only event 5.
                    // Item 5 gets its title, while item 8 leaves the list and countdown rows with
                    // event_id 8 are deleted.
                    for (CountdownItem countdown : items) {
                        if (titles.containsKey(Long.valueOf(countdown.eventId))) {
                            countdown.title = (String) titles.get(Long.valueOf(countdown.eventId));
                        } else {
                            missingItems.add(countdown);
                            missingEventIds.add(Long.valueOf(countdown.eventId));
                        }
                    }
                    if (!missingItems.isEmpty()) {
                        items.removeAll(missingItems);
                        context.getContentResolver().delete(CountdownContract.getContentUri(CalendarInitializer.calendarEnabled), "event_id IN (" + TextUtils.join(", ", missingEventIds) + ")", null);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Column indices assume ALL_PROJECTION order. In phone mode the title stays empty for
     * queryCountdowns to fill in. Returns null only for a null cursor.
     */
    static CountdownItem cursorToCountdown(Context context, Cursor cursor, boolean isPhone) {
        CountdownItem countdownItem = null;
        if (cursor != null) {
            long id = cursor.getLong(0);
            long eventId = cursor.getLong(1);
            String title = "";
            if (!isPhone) {
                title = cursor.getString(5);
                title = BitmapUtils.getEventTitle(context, cursor.getString(6), cursor.getString(7), title);
            }
            long startMillis = cursor.getLong(2);
            long endMillis = cursor.getLong(3);
            boolean isAllDay = cursor.getInt(4) != 0;
            int countdownDays = getCountdownDays(context, startMillis, isAllDay);
            if (CalendarApplication.DEBUG) {
                Logger2.d("CountdownUtils", "countdownCursor result: id=" + id + ", eventId=" + eventId + ", title=" + title + ", startMillis=" + startMillis + ", endMillis=" + endMillis + ", isAllDay=" + isAllDay + ", countdownDays=" + countdownDays);
            }
            countdownItem = new CountdownItem(id, eventId, title, startMillis, endMillis, isAllDay, countdownDays);
        }
        return countdownItem;
    }

    /**
     * Gives the whole calendar days between today in the user's zone and the given time, by
     * subtracting Julian day numbers; a negative result means the date has passed. All-day times
     * are read in UTC, where all-day events are stored at midnight, so they land on their own
     * date. Example: any hour tomorrow gives 1, and yesterday gives -1.
     */
    public static int getCountdownDays(Context context, long timeInMillis, boolean isAllDay) {
        Time time = new Time(BitmapUtils.getTimeZone(context, null));
        time.setToNow();
        // Today's day is taken before the zone may switch to UTC, so "today" is always computed in
        // the user's zone.
        int julianDay = Time.getJulianDay(time.toMillis(true), time.gmtoff);
        if (isAllDay) {
            time.timezone = "UTC";
        }
        time.set(timeInMillis);
        return Time.getJulianDay(time.toMillis(true), time.gmtoff) - julianDay;
    }

    /**
     * All-day ranges are formatted in UTC with a different flag set, so their dates do not shift
     * across zones. Timed events use the user's zone.
     */
    public static String getDateRangeText(Context context, CountdownItem countdownItem) {
        int i = 21;
        String timeZone;
        if (countdownItem.isAllDay) {
            i = 20;
            timeZone = "UTC";
        } else {
            timeZone = BitmapUtils.getTimeZone(context, null);
        }
        return DateUtils.formatDateRange(context, new Formatter(Locale.getDefault()), countdownItem.startMillis, countdownItem.endMillis, i, timeZone).toString();
    }

    /**
     * Logs and returns null for a non-positive id. The id is appended to the countdown URI as the
     * intent data, so each countdown gets its own PendingIntent despite the shared request code 0.
     */
    static PendingIntent getDeletePendingIntent(Context context, long countdownId) {
        Intent intent = new Intent("asuscalendar.intent.action.COUNTDOWN_DELETE");
        intent.setClass(context, CountdownService.class);
        Uri uri = CountdownContract.getContentUri(CalendarInitializer.calendarEnabled);
        if (countdownId > 0) {
            intent.setData(ContentUris.withAppendedId(uri, countdownId));
            return PendingIntent.getService(context, 0, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        }
        Logger2.e("CountdownUtils", "Invalid countdown id: " + countdownId);
        return null;
    }

    /**
     * With a positive event id, the data points at that event and DETAIL_VIEW is set; otherwise it
     * is the bare events URI. The time and all-day extras are added either way.
     */
    static Intent getVisibilityCheckIntent(Context context, CountdownItem countdownItem) {
        Intent intent = new Intent("asuscalendar.intent.action.COUNTDOWN_CHECK_CALENDAR_VISIBILITY");
        intent.setClass(context, CountdownService.class);
        Uri uri = Events.CONTENT_URI;
        if (countdownItem.eventId > 0) {
            intent.putExtra("DETAIL_VIEW", true);
            uri = ContentUris.withAppendedId(Events.CONTENT_URI, countdownItem.eventId);
        }
        intent.setData(uri);
        intent.putExtra("beginTime", countdownItem.startMillis);
        intent.putExtra("endTime", countdownItem.endMillis);
        intent.putExtra("allDay", countdownItem.isAllDay);
        intent.putExtra("key_from_countdown", true);
        return intent;
    }

    /**
     * Copies the given intent, keeping its data and extras, and retargets it as a VIEW on
     * AllInOneActivity. setFlags replaces any flags the source carried.
     */
    static Intent getViewIntent(Context context, Intent intent) {
        Intent intent2 = new Intent(intent);
        intent2.setAction("android.intent.action.VIEW");
        intent2.setFlags(335560704);
        intent2.setClass(context, AllInOneActivity.class);
        return intent2;
    }

    /**
     * The text color switches at three days, the same boundary the adapter uses for the icon
     * background, so overdue and near items share one color pair.
     */
    static void updateCountView(Context context, View itemView, int days) {
        TextView textView = (TextView) itemView.findViewById(R.id.countdown_count);
        textView.setText(formatCount(days, true));
        TextView textView2 = (TextView) itemView.findViewById(R.id.countdown_unit);
        textView2.setText(getUnitText(context, days));
        if (days <= 3) {
            textView.setTextColor(-1);
            textView2.setTextColor(-1);
            return;
        }
        textView.setTextColor(-16777216);
        textView2.setTextColor(-16777216);
    }

    /**
     * Any past count shows as -1. Otherwise counts have at least two digits, so 7 becomes 07. In
     * large mode anything over 365 shows as 365+, while small mode prints the full number, such as
     * 400.
     */
    public static String formatCount(int day, boolean isLarge) {
        if (day < 0) {
            return "-1";
        }
        // Japanese shows "today" / "tomorrow" characters instead of 0 and 1
        return (Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage()) && day <= 1) ? day == 0 ? "今" : "明" : (!isLarge || day <= 365) ? ((day < 10 ? "0" : "") + String.valueOf(day)) : String.valueOf(365) + "+";
    }

    /**
     * Only counts above 1 take the plural unit; 1, 0 and negative counts use the singular.
     */
    public static String getUnitText(Context context, int days) {
        return days > 1 ? context.getString(R.string.countdown_unit_plural) : context.getString(R.string.countdown_unit_singular);
    }

    /**
     * Refreshes the support flag first, then starts CountdownService only while the notification
     * preference key has never been written.
     */
    public static void startServiceIfNeeded(Context context) {
        checkCountdownSupported(context);
        if (!hasCountdownNotification(context)) {
            Intent intent = new Intent();
            intent.setClass(context, CountdownService.class);
            context.startService(intent);
        }
    }
}
