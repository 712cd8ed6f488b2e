/*
 * Stand-in for the weather app on the device (package "com.teltario.weathertime"), the calendar's
 * only source of weather, for tests and the launcher: register(app) installs its package, registers
 * its content provider (authority "com.teltario.weathertime.provider") and the receiver of its request
 * broadcast, and makes its city-search and settings activities resolvable by intent.
 *
 * Provider: an in-memory SQLite database per instance, empty at start (callers insert their own rows),
 * with the weather app's tables and column names. cityweather has one row a city: currentLocation (0
 * marks the row of the device's own location, as WeatherInfoQueryTask's "currentLocation=0" reads
 * it; other cities carry 1), cityname, country, cityid, temperature (now), hightemp_day0..6,
 * hightemp_night0..6, lowtemp_day0..6, lowtemp_night0..6 (all in °C), weathericon and icon_day1..6
 * (icon codes 0 to 44), weathertext and weather_shot_text1..6, lastupdate_long (millis); day 0 is the
 * day of lastupdate_long. widgetcity holds the settings: _id, tempunits ("C" or "F"), UpdateFreq.
 * Serves query (a non-strict SQLiteQueryBuilder: the callers' projections carry SQL expressions such
 * as max(CASE ...) AS hightemp_0, and sort orders may carry LIMIT), insert, update and delete on both
 * tables, with changes notified on the table's URI.
 *
 * Broadcasts, as the weather app sends them, with the extras WeatherUpdateReceiver reads. The request
 * "com.teltario.weathertime.support.INTENT_ACTION" (content 2 with a city id or "all", content 7 for
 * the current location) refreshes those cities and is answered with the action its "supportaction"
 * extra names: success (false for a city it does not hold), content, and cityid for content 2. An app
 * that sent a request is told of later changes in that action too: a deleted city (content 3 with its
 * cityid), a new unit (content 5 with unit) or frequency (content 4 with frequency) in widgetcity.
 * It has no weather source of its own, so a refresh re-bases each city's stored forecast on today
 * (days already past drop out, days past the stored forecast stay empty, and after a day change so
 * does the temperature now) and stamps lastupdate_long with the time now.
 *
 * Activities: "com.teltario.weathertime.support.WEATHER_SEARCH" (city search) and
 * "com.teltario.weathertime.launchSetting" (settings) resolve to activities of the weather app's
 * package; nothing runs them. Icons: the package's resources hold none of the names the calendar looks
 * up, so WeatherUtils.getWeatherIcon gives null, as for an icon the weather app lacks.
 *
 * Left out: content 6 (WeatherUtils.sendCityBroadcast, which nothing calls), the weather app's
 * screens, its location and network services, and permissions.
 */
package com.teltario.stubs;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.format.Time;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FakeWeatherProvider extends SQLiteStandInProvider {
    public static final String PACKAGE = "com.teltario.weathertime";
    public static final String AUTHORITY = "com.teltario.weathertime.provider";
    private static final String ACTION_REQUEST = "com.teltario.weathertime.support.INTENT_ACTION";

    /** The answer actions of the apps that asked for weather: they are told of changes. */
    private final Set<String> subscribers = new LinkedHashSet<>();

    /** The weather app as installed on the device: package, provider, request receiver, activities. */
    public static FakeWeatherProvider register(Application app) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = PACKAGE;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = PACKAGE;
        Shadows.shadowOf(app.getPackageManager()).installPackage(pkg);
        String[][] activities = {
                {"com.teltario.weathertime.support.WEATHER_SEARCH", PACKAGE + ".CitySearchActivity"},
                {"com.teltario.weathertime.launchSetting", PACKAGE + ".SettingsActivity"}};
        for (String[] activity : activities) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = PACKAGE;
            info.activityInfo.name = activity[1];
            info.activityInfo.applicationInfo = pkg.applicationInfo;
            info.activityInfo.exported = true;
            Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(activity[0]), info);
        }
        FakeWeatherProvider provider = Robolectric.setupContentProvider(FakeWeatherProvider.class, AUTHORITY);
        app.registerReceiver(provider.new RequestReceiver(), new IntentFilter(ACTION_REQUEST),
                Context.RECEIVER_EXPORTED);
        return provider;
    }

    /** The columns of day 0..6: highs and lows by day and night, icon, text. */
    private static String[] dayColumns(int day) {
        return new String[] {"hightemp_day" + day, "hightemp_night" + day, "lowtemp_day" + day,
                "lowtemp_night" + day, day == 0 ? "weathericon" : "icon_day" + day,
                day == 0 ? "weathertext" : "weather_shot_text" + day};
    }

    @Override
    void createSchema(SQLiteDatabase db) {
        StringBuilder days = new StringBuilder();
        for (int day = 0; day < 7; day++) {
            for (String column : dayColumns(day)) {
                days.append(", ").append(column).append(" TEXT");
            }
        }
        db.execSQL("CREATE TABLE cityweather (_id INTEGER PRIMARY KEY AUTOINCREMENT, currentLocation INTEGER"
                + " DEFAULT 1, cityname TEXT, country TEXT, cityid TEXT UNIQUE, temperature TEXT" + days
                + ", lastupdate_long INTEGER)");
        db.execSQL("CREATE TABLE widgetcity (_id INTEGER PRIMARY KEY AUTOINCREMENT, tempunits TEXT"
                + " DEFAULT 'C', UpdateFreq INTEGER DEFAULT 1)");
    }

    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 1 && (path.get(0).equals("cityweather") || path.get(0).equals("widgetcity"))) {
            return path.get(0);
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, selection, selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + PACKAGE + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insertOrThrow(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        int count = helper.getWritableDatabase().update(table, values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
            if (table.equals("widgetcity") && values.containsKey("tempunits")) {
                tell(new Intent().putExtra("success", true).putExtra("content", 5)
                        .putExtra("unit", values.getAsString("tempunits")));
            }
            if (table.equals("widgetcity") && values.containsKey("UpdateFreq")) {
                tell(new Intent().putExtra("success", true).putExtra("content", 4)
                        .putExtra("frequency", values.getAsInteger("UpdateFreq")));
            }
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> cities = new ArrayList<>();
        if (table.equals("cityweather")) {
            try (Cursor c = db.query(table, new String[] {"cityid"}, selection, selectionArgs, null, null, null)) {
                while (c.moveToNext()) {
                    cities.add(c.getString(0));
                }
            }
        }
        int count = db.delete(table, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        for (String city : cities) {
            tell(new Intent().putExtra("success", true).putExtra("content", 3).putExtra("cityid", city));
        }
        return count;
    }

    /** Sends a change to every app that asked for weather, in its answer action. */
    private void tell(Intent change) {
        for (String action : subscribers) {
            getContext().sendBroadcast(new Intent(change).setAction(action));
        }
    }

    private static int julianDay(long millis) {
        Time time = new Time();
        time.set(millis);
        return Time.getJulianDay(millis, time.gmtoff);
    }

    /**
     * Re-bases the matching cities' forecasts on today and stamps them now; returns how many there
     * were.
     */
    private int refresh(String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long now = System.currentTimeMillis();
        int count = 0;
        try (Cursor c = db.query("cityweather", null, selection, selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                ContentValues old = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, old);
                int shift = julianDay(now) - julianDay(c.getLong(c.getColumnIndexOrThrow("lastupdate_long")));
                ContentValues values = new ContentValues();
                for (int day = 0; day < 7; day++) {
                    String[] columns = dayColumns(day);
                    for (int i = 0; i < columns.length; i++) {
                        int from = day + shift;
                        values.put(columns[i], from >= 0 && from < 7 ? old.getAsString(dayColumns(from)[i]) : null);
                    }
                }
                if (shift != 0) {
                    values.putNull("temperature");
                }
                values.put("lastupdate_long", now);
                db.update("cityweather", values, "_id=" + c.getLong(c.getColumnIndexOrThrow("_id")), null);
                count++;
            }
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/cityweather"), null);
        }
        return count;
    }

    /** The weather app's receiver of requests from other apps. */
    class RequestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String answerAction = intent.getStringExtra("supportaction");
            int content = intent.getIntExtra("content", -1);
            String cityId = intent.getStringExtra("cityid");
            int refreshed;
            if (content == 2 && "all".equals(cityId)) {
                refreshed = refresh(null, null);
            } else if (content == 2 && cityId != null) {
                refreshed = refresh("cityid=?", new String[] {cityId});
            } else if (content == 7) {
                refreshed = refresh("currentLocation=0", null);
            } else {
                return;
            }
            if (answerAction == null) {
                return;
            }
            subscribers.add(answerAction);
            Intent answer = new Intent(answerAction).putExtra("success", refreshed > 0).putExtra("content", content);
            if (content == 2) {
                answer.putExtra("cityid", cityId);
            }
            getContext().sendBroadcast(answer);
        }
    }
}
