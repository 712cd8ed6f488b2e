/*
 * The launcher: it plays the device the calendar runs on. It registers the stand-ins of the
 * device's other programs, seeds the calendar provider from an events file (the device's own data),
 * starts AllInOneActivity under Robolectric, does what a user does to reach the view asked for, and
 * writes target/start/<view>.png with target/start/<view>.txt (the visible texts). With start.day
 * (yyyy-MM-dd) it first taps that day in the month grid; start.prefs (key=value,...) are settings
 * the user changed before.
 *
 *   mvn -q test -Dtest=Start -Dstart.view=month -Dstart.events=FILE [-Dstart.day=yyyy-MM-dd]
 *       [-Dstart.prefs=preferences_week_start_day=2,preferences_theme_color=0xFF1976D2]
 *
 * Events file: one event a line, fields split by '|': date (yyyy-MM-dd) | start (HH:mm, or "allday")
 * | end (HH:mm, empty for all-day) | title [| RRULE [| countdown]]. Lines starting with '#' are
 * comments. "countdown" asks the countdown service to count down to the event; "sticker:PATH" (an
 * asset such as stickers/food/pie.png) is the sticker the user picked for it. A line
 * "contact | name | yyyy-MM-dd" is a phone contact with that birthday. A line
 * "city | name | country | temperature | high | low [| current]" is a city of the weather app with
 * today's weather in °C, updated now ("current": the device's own location).
 */
package com.teltario.stubs;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.calendar.AllInOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String view = System.getProperty("start.view", "month");
        String eventsFile = System.getProperty("start.events", "");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        String prefs = System.getProperty("start.prefs", "");
        if (!prefs.isEmpty()) {
            applyPrefs(context, prefs);
        }
        ActivityController<AllInOneActivity> controller =
                Robolectric.buildActivity(AllInOneActivity.class).setup();
        Activity activity = controller.get();
        settle();
        String day = System.getProperty("start.day", "");
        if (!day.isEmpty()) {
            tapDay(activity, parse(day + " 12:00", TimeZone.getDefault().getID()));
            settle();
        }
        activity = reach(activity, view);
        settle();
        write(activity, view);
    }

    /**
     * The device before the calendar starts (TestCalendarApplication calls this): its calendar and
     * contacts providers, the weather app, the permissions the user granted, and, for the launcher,
     * the real clock and the data of the events file.
     */
    public static void boot(android.app.Application app) {
        Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(FakeContactsProvider.class, android.provider.ContactsContract.AUTHORITY);
        FakeWeatherProvider.register(app);
        registerReceiverDataFilters(app);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR,
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.POST_NOTIFICATIONS);
        String eventsFile = System.getProperty("start.events", "");
        if (System.getProperty("start.view") == null) {
            return;
        }
        com.teltario.server.snm.SocialNetworkManagerService.register(app);
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The maker's own device (its SKU property is set), where usage reports are on.
        org.robolectric.shadows.ShadowSystemProperties.override("ro.build.asus.sku", "WW");
        if (!eventsFile.isEmpty()) {
            try {
                seedEvents(app, Files.readAllLines(new File(eventsFile).toPath(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + eventsFile, e);
            }
        }
    }

    /**
     * Robolectric joins a manifest receiver's intent filters into one without their data, so a
     * broadcast with data (the calendar provider's PROVIDER_CHANGED) would match none; the filters
     * with data are registered again as the device reads them.
     */
    private static void registerReceiverDataFilters(android.app.Application app) {
        android.content.pm.PackageManager pm = app.getPackageManager();
        try {
            for (android.content.pm.ActivityInfo receiver : pm.getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_RECEIVERS).receivers) {
                for (android.content.IntentFilter filter : org.robolectric.Shadows.shadowOf(pm)
                        .getIntentFiltersForReceiver(new android.content.ComponentName(app, receiver.name))) {
                    if (filter.countDataSchemes() > 0) {
                        app.registerReceiver((android.content.BroadcastReceiver) Class.forName(receiver.name)
                                .getDeclaredConstructor().newInstance(), filter, Context.RECEIVER_EXPORTED);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a user does to reach the view: the menu item of that view; the screen it opens. */
    private Activity reach(Activity activity, String view) throws Exception {
        if (view.equals("month")) {
            return activity;
        }
        if (view.equals("weather")) {
            // Settings, its General page, then the weather location preference.
            Activity settings = reach(activity, "settings");
            settle();
            Activity general = tapRow(settings, settings.getString(com.teltario.calendar.R.string.preferences_general_title));
            settle();
            return tapRow(general, general.getString(com.teltario.calendar.R.string.preferences_weather_location_title));
        }
        if (view.equals("notification")) {
            return tapNotification(activity);
        }
        if (view.equals("stickers")) {
            // The event's screen starts the sticker picker for a result.
            return Robolectric.buildActivity(com.teltario.stickerpicker.StickerPickerActivity.class,
                    new android.content.Intent(activity, com.teltario.stickerpicker.StickerPickerActivity.class))
                    .setup().get();
        }
        int id = activity.getResources().getIdentifier("action_" + view + "_view", "id",
                activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier("action_" + view, "id", activity.getPackageName());
        }
        if (id == 0) {
            throw new IllegalArgumentException("no menu item for the view " + view);
        }
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(id);
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return activity;
        }
        try {
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the row showing the text in the screen's list (scrolled to it); the screen it opens comes
     * up, or the same one changed.
     */
    private static Activity tapRow(Activity activity, String text) throws Exception {
        for (android.widget.ListView list : listViews(activity.getWindow().getDecorView())) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (hasText(row, text)) {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
                    if (started == null) {
                        return activity; // the screen changed in place
                    }
                    Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    return Robolectric.buildActivity(screen, started).setup().get();
                }
            }
        }
        throw new IllegalArgumentException("no row " + text + " on " + activity.getTitle());
    }

    private static List<android.widget.ListView> listViews(View view) {
        List<android.widget.ListView> lists = new java.util.ArrayList<>();
        if (view.isShown() && view instanceof android.widget.ListView) {
            lists.add((android.widget.ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists.addAll(listViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lists;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Settings the user changed before: key=value pairs split by ',' (true/false, 0x... colours, text). */
    private static void applyPrefs(Context context, String prefs) {
        android.content.SharedPreferences.Editor editor =
                android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String pair : prefs.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv[1].equals("true") || kv[1].equals("false")) {
                editor.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
            } else if (kv[1].startsWith("0x")) {
                editor.putInt(kv[0], (int) Long.parseLong(kv[1].substring(2), 16));
            } else {
                editor.putString(kv[0], kv[1]);
            }
        }
        editor.commit();
    }

    /** Taps the day in the month grid, as a user selecting it. */
    private static void tapDay(Activity activity, long millis) {
        android.widget.ListView grid = ((android.app.ListFragment) activity.getFragmentManager()
                .findFragmentById(com.teltario.calendar.R.id.main_pane)).getListView();
        android.text.format.Time t = new android.text.format.Time();
        t.set(millis);
        int julianDay = android.text.format.Time.getJulianDay(millis, t.gmtoff);
        for (int i = 0; i < grid.getChildCount(); i++) {
            com.android.calendar.month.MonthView row = (com.android.calendar.month.MonthView) grid.getChildAt(i);
            int column = julianDay - row.getFirstJulianDay();
            if (column >= 0 && column < 7) {
                float x = (column + 0.5f) * row.getWidth() / 7;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new IllegalArgumentException("the day is not on the month screen");
    }

    /**
     * Lets the loaders' threads finish and the main looper run what they post; the services the
     * app started run, as the device would run them.
     */
    static void settle() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(40, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            android.content.Intent service;
            while ((service = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null) {
                startService(service);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The running services, one instance a class, as on the device. */
    private static final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services =
            new java.util.HashMap<>();
    private static int startId;

    /**
     * Runs a started intent in its service's one instance, and waits until the service has finished
     * it (an IntentService's worker takes its intents one at a time), as the device does.
     */
    private static void startService(android.content.Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        org.robolectric.android.controller.ServiceController<?> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create();
            services.put(name, service);
        }
        service.withIntent(intent).startCommand(0, ++startId);
        idleWorkers();
    }

    /** Waits until the worker threads' loopers (the services' and the loaders') are idle. */
    public static void idleWorkers() {
        for (android.os.Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != android.os.Looper.getMainLooper() && looper.getThread().isAlive()) {
                org.robolectric.Shadows.shadowOf(looper).idle();
            }
        }
    }

    /** Taps the ongoing countdown notification; what it starts comes up. */
    private static Activity tapNotification(Activity activity) throws Exception {
        android.app.NotificationManager nm = (android.app.NotificationManager)
                activity.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification n = org.robolectric.Shadows.shadowOf(nm).getNotification("countdown_notification", 0);
        if (n == null) {
            throw new IllegalStateException("no countdown notification");
        }
        android.content.Intent tapped = org.robolectric.Shadows.shadowOf(n.contentIntent).getSavedIntent();
        if (org.robolectric.Shadows.shadowOf(n.contentIntent).isServiceIntent()) {
            activity.startService(tapped);
            settle();
            tapped = org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        Class<? extends Activity> screen = Class.forName(tapped.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, tapped).setup().get();
    }

    /** A visible, synced local calendar of the owner; returns its id. */
    public static long insertLocalCalendar(Context context, String owner) {
        ContentValues cal = new ContentValues();
        cal.put(Calendars.ACCOUNT_NAME, owner);
        cal.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        cal.put(Calendars.NAME, "Personal");
        cal.put(Calendars.CALENDAR_DISPLAY_NAME, "Personal");
        cal.put(Calendars.CALENDAR_COLOR, 0xFF43A047);
        cal.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        cal.put(Calendars.OWNER_ACCOUNT, owner);
        cal.put(Calendars.VISIBLE, 1);
        cal.put(Calendars.SYNC_EVENTS, 1);
        return ContentUris.parseId(context.getContentResolver().insert(Calendars.CONTENT_URI, cal));
    }

    private static void seedEvents(Context context, List<String> lines) throws Exception {
        long calendarId = insertLocalCalendar(context, "device");
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            if (f[0].trim().equals("contact")) {
                insertContact(context, f[1].trim(),
                        android.provider.ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                        android.provider.ContactsContract.CommonDataKinds.Event.START_DATE, f[2].trim(),
                        android.provider.ContactsContract.CommonDataKinds.Event.TYPE, String.valueOf(
                                android.provider.ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY));
                continue;
            }
            if (f[0].trim().equals("city")) {
                seedCity(context, f);
                continue;
            }
            String date = f[0].trim();
            String start = f[1].trim();
            boolean allDay = start.equalsIgnoreCase("allday");
            ContentValues v = new ContentValues();
            v.put(Events.CALENDAR_ID, calendarId);
            v.put(Events.TITLE, f[3].trim());
            v.put(Events.ALL_DAY, allDay ? 1 : 0);
            String rrule = f.length > 4 ? f[4].trim() : "";
            String tz = allDay ? "UTC" : TimeZone.getDefault().getID();
            long begin = parse(date + " " + (allDay ? "00:00" : start), tz);
            long end = allDay ? begin + 86400000L : parse(date + " " + f[2].trim(), tz);
            v.put(Events.DTSTART, begin);
            v.put(Events.EVENT_TIMEZONE, tz);
            if (rrule.isEmpty()) {
                v.put(Events.DTEND, end);
            } else {
                v.put(Events.DURATION, allDay ? "P1D" : "PT" + ((end - begin) / 60000) + "M");
            }
            if (!rrule.isEmpty()) {
                v.put(Events.RRULE, rrule);
            }
            long id = ContentUris.parseId(context.getContentResolver().insert(Events.CONTENT_URI, v));
            for (String extra : f.length > 5 ? f[5].trim().split("\\s+") : new String[0]) {
                if (extra.startsWith("sticker:")) {
                    // The event's screen would save the sticker the user picked.
                    com.teltario.sticker.StickerDao.saveSticker(context, id, extra.substring(8));
                } else if (extra.equals("countdown")) {
                    // The event's screen would ask the countdown service to count down to it.
                    context.startService(new android.content.Intent("asuscalendar.intent.action.COUNTDOWN_INSERT")
                            .setClassName(context, "com.teltario.countdown.CountdownService")
                            .putExtra("countdownEventId", id).putExtra("beginTime", begin)
                            .putExtra("endTime", end).putExtra("allDay", allDay));
                }
            }
        }
    }

    /**
     * A phone contact with a name and one more data row of the mimetype, its columns given as
     * key, value pairs; returns the raw contact id.
     */
    public static long insertContact(Context context, String name, String mimetype, String... keyValues) {
        android.content.ContentResolver cr = context.getContentResolver();
        long raw = ContentUris.parseId(cr.insert(android.provider.ContactsContract.RawContacts.CONTENT_URI,
                new ContentValues()));
        ContentValues n = new ContentValues();
        n.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, raw);
        n.put(android.provider.ContactsContract.Data.MIMETYPE,
                android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put(android.provider.ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        cr.insert(android.provider.ContactsContract.Data.CONTENT_URI, n);
        ContentValues d = new ContentValues();
        d.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, raw);
        d.put(android.provider.ContactsContract.Data.MIMETYPE, mimetype);
        for (int i = 0; i < keyValues.length; i += 2) {
            d.put(keyValues[i], keyValues[i + 1]);
        }
        cr.insert(android.provider.ContactsContract.Data.CONTENT_URI, d);
        return raw;
    }

    private static void seedCity(Context context, String[] f) {
        android.content.ContentResolver cr = context.getContentResolver();
        Uri settings = Uri.parse("content://" + FakeWeatherProvider.AUTHORITY + "/widgetcity");
        try (android.database.Cursor c = cr.query(settings, null, null, null, null)) {
            if (c.getCount() == 0) {
                ContentValues unit = new ContentValues();
                unit.put("tempunits", "C");
                cr.insert(settings, unit);
            }
        }
        ContentValues v = new ContentValues();
        v.put("cityid", f[1].trim());
        v.put("cityname", f[1].trim());
        v.put("country", f[2].trim());
        v.put("temperature", f[3].trim());
        v.put("hightemp_day0", f[4].trim());
        v.put("lowtemp_night0", f[5].trim());
        v.put("currentLocation", f.length > 6 && f[6].trim().equals("current") ? 0 : 1);
        v.put("lastupdate_long", System.currentTimeMillis());
        cr.insert(Uri.parse("content://" + FakeWeatherProvider.AUTHORITY + "/cityweather"), v);
    }

    private static long parse(String text, String tz) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone(tz));
        return format.parse(text).getTime();
    }

    static void write(Activity activity, String name) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            text.println(activity.getTitle() + " (" + new Date() + ")");
            collectTexts(root, text);
            for (com.google.android.gms.analytics.Tracker tracker
                    : com.google.android.gms.analytics.GoogleAnalytics.getInstance(activity).getTrackers()) {
                for (java.util.Map<String, String> hit : tracker.getHits()) {
                    if ("screenview".equals(hit.get("&t"))) {
                        text.println("analytics screen view: " + hit.get("&cd") + " (" + tracker.getTrackingId() + ")");
                    }
                }
            }
        }
        System.out.println("wrote " + new File(dir, name + ".png").getAbsolutePath());
    }

    private static void collectTexts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            out.println(view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
