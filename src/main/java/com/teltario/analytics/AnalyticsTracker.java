/*
 * Records calendar usage for analytics through an IntentService. Static send methods pack a topic
 * name and one payload extra into an Intent, and they start the service only while the stored
 * switch state is ON or ON_WITH_DEBUG. onHandleIntent decodes each topic and routes it either to a
 * shared static Analytics instance or to click counters in SharedPreferences. The switch state is
 * stored under analytics_tracker_state in the "general" preferences. setSwitchState writes that
 * state, toggles AnalyticsReceiver, and then either builds the Analytics instance from its XML
 * configurations or queues a final submit.
 */
package com.teltario.analytics;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.calendar.R;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class AnalyticsTracker extends IntentService {

    private static final String TAG = "AnalyticsTracker";

    /**
     * Intent extra holding a String array of Topic names; every Intent made by buildIntent carries
     * it, and the service parses each entry back with valueOf.
     */
    private static final String EXTRA_TOPIC = "topic";

    /**
     * Both flags are read once from system properties when the class loads, and both feed
     * isDebugMode.
     */
    public static final boolean DEBUG_MONKEY = SystemProperties.getBoolean("debug.monkey", false);
    public static final boolean DEBUGGABLE = (1 == SystemProperties.getInt("ro.debuggable", 0));

    /**
     * Per-topic payload keys; each one is read only by the matching case in onHandleIntent.
     */
    private static final String EXTRA_MENU_OPTION = "menu_option";
    private static final String EXTRA_DISPLAY_OPTION = "display_option";
    private static final String EXTRA_SCREEN_TYPE = "screen_type";
    private static final String EXTRA_HOLIDAY_OF_COUNTRY = "holiday_of_country";
    private static final String EXTRA_SETTINGS_OPTION = "settings_option";
    private static final String EXTRA_EVENT_INFO_OPERATION = "event_info_operation";
    private static final String EXTRA_STICKER_EDITOR = "stickers_editor";
    private static final String EXTRA_STICKER_OPERATE = "stickers_operate";

    /**
     * Shared by service runs and static callers. It stays null until setSwitchState turns tracking
     * on, and the service sets it back to null after a final submit.
     */
    private static Analytics analytics = null;

    public AnalyticsTracker() {
        this(TAG);
    }

    public AnalyticsTracker(String name) {
        super(name);
    }

    /**
     * Runs on the IntentService worker thread, one Intent at a time, so the static analytics field
     * and the counters are updated in sequence.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (null == intent) {
            Log.w(TAG, "$> Service received null intent!");
            return;
        }
        // Handling goes ahead when the switch is on, or when an instance still exists though the
        // switch is off. The second case lets the FINAL_SUBMIT queued by setSwitchState(OFF) still
        // reach the old instance.
        if (!isEnabled(this) && null == analytics) {
            return;
        }
        // A new process starts with the static field empty, so the instance is rebuilt from the
        // persisted state. setSwitchState writes that same state back, and it changes the receiver
        // only if the receiver's state differs.
        if (null == analytics) {
            String currentState = getSharedPreferences("general", Context.MODE_PRIVATE).getString(
                    "analytics_tracker_state", AnalyticsTracker.SwitchState.OFF.name());
            // If current state is OFF, service should stop immediately
            if (AnalyticsTracker.SwitchState.OFF.name().equals(currentState)) {
                return;
            }
            setSwitchState(this, AnalyticsTracker.SwitchState.valueOf(currentState));
        }
        String[] topics = intent.getStringArrayExtra(EXTRA_TOPIC);
        // Topics are handled in array order, all against the same instance.
        for (String topic : topics) {
            // valueOf throws on a name that is not a Topic constant, so the extra must always be
            // produced by Topic.toNames.
            switch (AnalyticsTracker.Topic.valueOf(topic)) {
            case FINAL_SUBMIT:
                // The final report uses the service itself as context. The instance is then
                // dropped, so a later intent has to rebuild it from preferences.
                analytics.submitWeeklyReport(this, true);
                analytics = null;
                break;
            case PERIODIC_SUBMIT:
                analytics.submitWeeklyReport(getApplicationContext(), false);
                break;
            case MENU_OPTIONS:
                String menuOption = intent.getStringExtra(EXTRA_MENU_OPTION);
                // A missing or empty option is skipped rather than logged.
                if (!TextUtils.isEmpty(menuOption)) {
                    analytics.logMenuClick(getApplicationContext(), menuOption);
                }
                break;
            case DISPLAY_OPTIONS:
                String displayOption = intent.getStringExtra(EXTRA_DISPLAY_OPTION);
                if (!TextUtils.isEmpty(displayOption)) {
                    analytics.logDisplayView(getApplicationContext(), displayOption);
                }
                break;
            case SCREEN:
                // A missing extra falls back to UNKNOWN's key, and fromKey maps any unlisted
                // number to UNKNOWN as well.
                int typeNumber = intent.getIntExtra(EXTRA_SCREEN_TYPE,
                        AnalyticsTracker.CalendarViewType.UNKNOWN.key);
                analytics.logViewType(getApplicationContext(),
                        AnalyticsTracker.CalendarViewType.fromKey(typeNumber));
                break;
            case HOLIDAY_OF_COUNTRY:
                String countryName = intent.getStringExtra(EXTRA_HOLIDAY_OF_COUNTRY);
                // The country name is passed on as received, with no emptiness check.
                analytics.logHolidayCountry(getApplicationContext(), countryName);
                break;
            case SETTINGS_OPTIONS_COUNT:
                int count;
                String settingsOption = intent.getStringExtra(EXTRA_SETTINGS_OPTION);
                if (!TextUtils.isEmpty(settingsOption)) {
                    SharedPreferences sp = getSharedPreferences("general", MODE_PRIVATE);
                    // Work on a copy; the set returned by getStringSet must not be modified
                    Set<String> clicked = new HashSet<String>(sp.getStringSet(
                            "clicked_settings_options", new HashSet<String>()));
                    // valueOf needs the extra to be a SettingsOption name, which
                    // sendSettingsOption supplies. Only these five options keep a click count,
                    // stored under the option's own name. For example, a third ABOUT click reads 2
                    // and writes 3.
                    switch (AnalyticsTracker.SettingsOption.valueOf(settingsOption)) {
                    case ABOUT:
                    case CLEAR_SEARCH_HISTORY:
                    case ENCOURAGE_US:
                    case HOLIDAYS:
                    case QUICK_RESPONSES:
                        count = sp.getInt(settingsOption, 0) + 1;
                        sp.edit().putInt(settingsOption, count).apply();
                        // apply updates the in-memory map at once, so this read-back already shows
                        // the new count even before the disk write ends.
                        Log.d(TAG, "%> " + settingsOption + ": " + sp.getInt(settingsOption, 0));
                        break;
                    default:
                    }
                    // Every option, counted or not, joins the set of options ever clicked. A
                    // repeat click leaves the set unchanged.
                    clicked.add(settingsOption);
                    sp.edit()
                            .putStringSet("clicked_settings_options", clicked)
                            .apply();
                    Log.d(TAG,
                            "%> Clicked options: "
                                    + sp.getStringSet("clicked_settings_options",
                                            null));
                }
                break;
            case EVENT_INFO_OPERATION:
                int operationCount;
                String eventInfoOperation = intent.getStringExtra(EXTRA_EVENT_INFO_OPERATION);
                if (!TextUtils.isEmpty(eventInfoOperation)) {
                    // Event operations are counted in their own preferences file, keyed by the
                    // EventOperation name, so they cannot collide with the settings counters in
                    // "general".
                    SharedPreferences sp = getSharedPreferences("event_info_operation",
                            MODE_PRIVATE);
                    operationCount = sp.getInt(eventInfoOperation, 0) + 1;
                    sp.edit().putInt(eventInfoOperation, operationCount).apply();
                    Log.d(TAG, "%> " + eventInfoOperation + ": "
                            + sp.getInt(eventInfoOperation, 0));
                }
                break;
            case EDIT_STICKER:
                // A missing extra counts as false.
                boolean editor = intent.getBooleanExtra(EXTRA_STICKER_EDITOR, false);
                analytics.logStickerEdit(getApplicationContext(), editor);
                break;
            case EVENT_OPERATE:
                boolean operate = intent.getBooleanExtra(EXTRA_STICKER_OPERATE, false);
                // The operate flag is read from the same key that the sticker operate extra uses.
                analytics.logEventBehavior(getApplicationContext(), operate);
                break;
            }
        }
    }

    /**
     * Regard as log Periodic Submit
     */
    public static void sendPeriodicSubmit(Context context) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.PERIODIC_SUBMIT);
        startIfEnabled(context, intent);
    }

    /**
     * Like every send method, this drops the event without notice while the switch is OFF, because
     * startIfEnabled checks the stored state when the event is sent.
     */
    public static void sendMenuOption(Context context, String menuOption) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.MENU_OPTIONS);
        intent.putExtra(EXTRA_MENU_OPTION, menuOption);
        startIfEnabled(context, intent);
    }

    public static void sendDisplayOption(Context context, AnalyticsTracker.TabOption displayOption) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.DISPLAY_OPTIONS);
        // Only the enum name travels in the Intent; the readable label in value is not sent.
        intent.putExtra(EXTRA_DISPLAY_OPTION, displayOption.name());
        startIfEnabled(context, intent);
    }

    public static void sendScreen(Context context, AnalyticsTracker.CalendarViewType screenType) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.SCREEN);
        // The numeric key is sent, and the service turns it back into the enum with
        // CalendarViewType.fromKey.
        intent.putExtra(EXTRA_SCREEN_TYPE, screenType.key);
        startIfEnabled(context, intent);
    }

    public static void sendHolidayOfCountry(Context context, String countryName) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.HOLIDAY_OF_COUNTRY);
        intent.putExtra(EXTRA_HOLIDAY_OF_COUNTRY, countryName);
        startIfEnabled(context, intent);
    }

    public static void sendSettingsOption(Context context, AnalyticsTracker.SettingsOption settingsOption) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.SETTINGS_OPTIONS_COUNT);
        intent.putExtra(EXTRA_SETTINGS_OPTION, settingsOption.name());
        startIfEnabled(context, intent);
    }

    public static void sendEventInfoOperation(Context context,
            AnalyticsTracker.EventOperation eventInfoOperation) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.EVENT_INFO_OPERATION);
        intent.putExtra(EXTRA_EVENT_INFO_OPERATION, eventInfoOperation.name());
        startIfEnabled(context, intent);
    }

    public static void sendEventOperate(Context context, boolean operate) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.EVENT_OPERATE);
        intent.putExtra(EXTRA_STICKER_OPERATE, operate);
        startIfEnabled(context, intent);
    }

    public static void sendEditSticker(Context context, boolean editor) {
        Intent intent = buildIntent(context, AnalyticsTracker.Topic.EDIT_STICKER);
        intent.putExtra(EXTRA_STICKER_EDITOR, editor);
        startIfEnabled(context, intent);
    }

    /**
     * Reads the stored switch state, defaulting to OFF when nothing is stored. valueOf throws if
     * the stored string is not a SwitchState name.
     */
    private static boolean isEnabled(Context context) {
        String currentState = context.getSharedPreferences("general", Context.MODE_PRIVATE)
                .getString("analytics_tracker_state", AnalyticsTracker.SwitchState.OFF.name());
        return AnalyticsTracker.SwitchState.valueOf(currentState).value;
    }

    private static void setReceiverEnabled(Context context, boolean enable) {
        // A component still in its default state is not ENABLED, so it counts as disabled here.
        boolean isEnabled = PackageManager.COMPONENT_ENABLED_STATE_ENABLED == context
                .getPackageManager().getComponentEnabledSetting(
                        new ComponentName(context, AnalyticsReceiver.class));
        // The package manager write and the AnalyticsReceiver callbacks happen only on a real
        // change. DONT_KILL_APP keeps the running process alive.
        if (enable != isEnabled) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, AnalyticsReceiver.class),
                    enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            if (enable) {
                AnalyticsReceiver.onEnabled(context);
            } else {
                AnalyticsReceiver.onDisabled(context);
            }
        }
    }

    /**
     * The receiver is toggled and the state saved before the Analytics instance changes. So after
     * an OFF write, later send calls drop their events, while the queued FINAL_SUBMIT still
     * reaches the old instance.
     */
    public static void setSwitchState(Context context, AnalyticsTracker.SwitchState state) {
        setReceiverEnabled(context, state.value);
        context.getSharedPreferences("general", Context.MODE_PRIVATE).edit()
                .putString("analytics_tracker_state", state.name()).apply();
        // Ten models, listed in the same order as the ten XML resources of the ON case.
        final AnalyticsModel[] models = new AnalyticsModel[] {
                AnalyticsModel.GA_SCREEN,
                AnalyticsModel.GA_DATA, AnalyticsModel.GA_HOLIDAY,
                AnalyticsModel.GA_STICKER,
                AnalyticsModel.GA_POLLING_BEHAVIOR, AnalyticsModel.GA_POLLING_SETTINGS_1,
                AnalyticsModel.GA_POLLING_SETTINGS_2, AnalyticsModel.GA_POLLING_SETTINGS_3,
                AnalyticsModel.GA_POLLING_SETTINGS_4, AnalyticsModel.GA_STICKER_USAGE };
        switch (state) {
        case ON:
            analytics = new Analytics(context, new int[] { R.xml.analytics_screen,
                    R.xml.analytics_data, R.xml.analytics_holiday, R.xml.analytics_sticker,
                    R.xml.analytics_polling_behavior, R.xml.analytics_polling_settings_1,
                    R.xml.analytics_polling_settings_2, R.xml.analytics_polling_settings_3,
                    R.xml.analytics_polling_settings_4, R.xml.analytics_sticker_usage }, models);
            return;
        case ON_WITH_DEBUG:
            // Debug mode uses one develop configuration for all ten models.
            analytics = new Analytics(context, new int[] { R.xml.analytics_develop,
                    R.xml.analytics_develop, R.xml.analytics_develop, R.xml.analytics_develop,
                    R.xml.analytics_develop, R.xml.analytics_develop, R.xml.analytics_develop,
                    R.xml.analytics_develop, R.xml.analytics_develop, R.xml.analytics_develop },
                    models);
            return;
        case OFF:
            // The instance is not cleared here; the service clears it after the final submit. The
            // intent is started directly because startIfEnabled would now see OFF and drop it.
            Intent intent = buildIntent(context, AnalyticsTracker.Topic.FINAL_SUBMIT);
            context.startService(intent);
            return;
        }
    }

    /**
     * Varargs allow several topics in one Intent, and a null array gives an empty topic list. The
     * explicit component keeps delivery inside this app.
     */
    private static Intent buildIntent(Context context, AnalyticsTracker.Topic... topics) {
        Intent intent = new Intent(context, AnalyticsTracker.class);
        intent.setAction("com.teltario.calendar.ACTION_ANALYTICS");
        intent.putExtra(EXTRA_TOPIC, AnalyticsTracker.Topic.toNames(topics));
        return intent;
    }

    private static void startIfEnabled(Context context, Intent intent) {
        if (isEnabled(context)) {
            context.startService(intent);
        }
    }

    /**
     * Returns true if any one of four signals holds: a userdebug build type, a userdebug file at
     * the external storage root, the monkey property, or ro.debuggable equal to 1. The result is
     * logged on every call.
     */
    public static boolean isDebugMode() {
        File userDebug = new File(USER_DEBUG_PATH);
        boolean result;
        if (Build.TYPE.equalsIgnoreCase("userdebug") || userDebug.exists() || DEBUG_MONKEY
                || DEBUGGABLE) {
            result = true;
        } else {
            result = false;
        }
        Log.i(TAG, "%> Debug mode=" + result);
        return result;
    }

    /**
     * Resolved once, when the class loads, from the external storage directory.
     */
    private static final String USER_DEBUG_PATH = Environment.getExternalStorageDirectory()
            .getPath() + "/userdebug";

    /**
     * Keys skip 5, which CalendarViewType uses for EDIT. UNKNOWN uses Integer.MAX_VALUE, which
     * lies outside the listed keys.
     */
    public enum TabOption {
        AGENDA(1, "Agenda"), DAY(2, "Day"), WEEK(3, "Week"), MONTH(4, "Month"), YEAR(6, "Year"),
        WHATSNEXT(7, "What's Next"), UNKNOWN(Integer.MAX_VALUE, "Unknown");

        public final int key;
        public final String value;

        private TabOption(int key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Reverse lookup by key; for example, fromKey(5) returns UNKNOWN.
         */
        public static TabOption fromKey(int key) {
            TabOption result;
            switch (key) {
            case 1:
                result = AGENDA;
                break;
            case 2:
                result = DAY;
                break;
            case 3:
                result = WEEK;
                break;
            case 4:
                result = MONTH;
                break;
            case 6:
                result = YEAR;
                break;
            case 7:
                result = WHATSNEXT;
                break;
            default:
                result = UNKNOWN;
            }
            return result;
        }
    }

    /**
     * value holds the display label, while the Intent and the preferences counters use name().
     */
    public enum SettingsOption {
            COLOR_THEME("Color theme"), HIDE_DECLINED_EVENTS("Hide declined events"),
            SHOW_LUNAR_CALENDAR("Show Chinese lunar calendar"),
            LUNAR_CALENDAR_FORMAT("Lunar calendar format"),
            SHOW_ISLAMIC_CALENDAR("Show Islamic calendar"),
            ISLAMIC_CALENDAR_FORMAT("Islamic calendar format"),
            SHOW_WEEK_NUMBER("Show week number"), SHOW_NUMBER_OF_EVENTS("Show number of events"),
            WEEK_STARTS_ON("Week starts on"), USE_HOME_TIMEZONE("Use home time zone"),
            CLEAR_SEARCH_HISTORY("Clear search history"), SHOW_WEATHER("Show weather"),
            SHOW_SECOND_TIMEZONE("Show second time zone"), HOLIDAYS("Holidays"),
            NOTIFICATIONS("Notifications"), CHOOSE_RINGTONE("Choose ringtone"), VIBRATE("Vibrate"),
            POPUP_NOTIFICATION("Pop-up notification"), ALWAYS_NOTIFY_FROM_VIP("Always notify from VIP"),
            DEFAULT_REMINDER_TIME("Default reminder time"), QUICK_RESPONSES("Quick responses"),
            ABOUT("About"), ENCOURAGE_US("Encourage us");

        public final String value;

        SettingsOption(String value) {
            this.value = value;
        }
    }

    /**
     * Shares keys 1 to 7 with TabOption and adds other screens; DETAIL uses -1 and keys 8 and 9
     * are unused.
     */
    public enum CalendarViewType {
        AGENDA(1, "Agenda"), DAY(2, "Day"), WEEK(3, "Week"), MONTH(4, "Month"), YEAR(6, "Year"),
        WHATSNEXT(7, "What's Next"), EDIT(5, "Edit"), DETAIL(-1, "Detail"), ABOUT(10, "About"),
        ACCOUNTS(11, "Accounts"), ADD_ACCOUNT(12, "Add account"), SETTINGS(13, "Settings"),
        COUNTDOWN(14, "Countdown"), QUICK_RESPONSES(15, "Quick Responses"),
        UNKNOWN(Integer.MAX_VALUE, "Unknown");

        public final int key;
        public final String value;

        private CalendarViewType(int key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Unlisted keys map to UNKNOWN.
         */
        public static CalendarViewType fromKey(int key) {
            // For example, key 8 or 9 falls to the default branch and returns UNKNOWN.
            CalendarViewType result;
            switch (key) {
            case -1:
                result = DETAIL;
                break;
            case 1:
                result = AGENDA;
                break;
            case 2:
                result = DAY;
                break;
            case 3:
                result = WEEK;
                break;
            case 4:
                result = MONTH;
                break;
            case 5:
                result = EDIT;
                break;
            case 6:
                result = YEAR;
                break;
            case 7:
                result = WHATSNEXT;
                break;
            case 10:
                result = ABOUT;
                break;
            case 11:
                result = ACCOUNTS;
                break;
            case 12:
                result = ADD_ACCOUNT;
                break;
            case 13:
                result = SETTINGS;
                break;
            case 14:
                result = COUNTDOWN;
                break;
            case 15:
                result = QUICK_RESPONSES;
                break;
            default:
                result = UNKNOWN;
            }
            return result;
        }
    }

    public interface SettingsState {

        /**
         * Keys are strings, not numbers.
         */
        public enum StartDay {
            LOCALE_DEFAULT("-1", "Locale default"),
            SATURDAY("7", "Saturday"),
            SUNDAY("1", "Sunday"),
            MONDAY("2", "Monday");

            public final String key;
            public final String value;

            private StartDay(String key, String value) {
                this.key = key;
                this.value = value;
            }

            /**
             * Checks MONDAY, SATURDAY and SUNDAY in turn. Anything else, null included, maps to
             * LOCALE_DEFAULT.
             */
            public static StartDay fromKey(String key) {
                return MONDAY.key.equals(key) ? MONDAY : SATURDAY.key
                        .equals(key) ? SATURDAY : SUNDAY.key.equals(key) ? SUNDAY : LOCALE_DEFAULT;
            }
        }

        /**
         * DEFAULT_COLOR and RED share one key, so fromKey cannot tell them apart by key alone.
         */
        public enum ColorTheme {
                DEFAULT_COLOR(-1225701, "Red_FFED4C1B(Default)"), RED(-1225701,
                        "Red_FFED4C1B"), THEME_1(-4776932, "Theme1_B71C1C"), THEME_2(
                        -28416, "Theme2_FF9100"), THEME_3(-9426022,
                        "Theme3_702B9A"), THEME_4(-12627531, "Theme4_3F51B5"), THEME_5(
                        -15108398, "Theme5_1976D2"), THEME_6(
                        -15116118, "Theme6_1985AA"), THEME_7(
                        -16738393, "Theme7_0097A7"), THEME_8(
                        -14244198, "Theme8_26A69A");

            public final int key;
            public final String value;

            ColorTheme(int key, String value) {
                this.key = key;
                this.value = value;
            }

            /**
             * Checks the eight numbered themes in order. Any other key, including the shared red
             * key, gives RED or DEFAULT_COLOR depending on defaultIsRed.
             */
            public static ColorTheme fromKey(int key, boolean defaultIsRed) {
                if (THEME_1.key == key) {
                    return THEME_1;
                }
                if (THEME_2.key == key) {
                    return THEME_2;
                }
                if (THEME_3.key == key) {
                    return THEME_3;
                }
                if (THEME_4.key == key) {
                    return THEME_4;
                }
                if (THEME_5.key == key) {
                    return THEME_5;
                }
                if (THEME_6.key == key) {
                    return THEME_6;
                }
                if (THEME_7.key == key) {
                    return THEME_7;
                }
                if (THEME_8.key == key) {
                    return THEME_8;
                }
                return defaultIsRed ? RED : DEFAULT_COLOR;
            }
        }
    }

    /**
     * Package-private; the names of its constants travel as strings in EXTRA_TOPIC and are parsed
     * back with valueOf.
     */
    enum Topic {
            FINAL_SUBMIT, PERIODIC_SUBMIT, MENU_OPTIONS, DISPLAY_OPTIONS, SCREEN,
            HOLIDAY_OF_COUNTRY, SETTINGS_OPTIONS_COUNT, EVENT_INFO_OPERATION,EDIT_STICKER,EVENT_OPERATE;


        /**
         * Maps each constant to its name in the same order. For example, {SCREEN, FINAL_SUBMIT}
         * becomes {"SCREEN", "FINAL_SUBMIT"}, and null becomes an empty array.
         */
        public static String[] toNames(Topic[] topics) {
            if (topics == null) {
                return new String[0];
            }
            String[] strings = new String[topics.length];
            for (int i = 0; i < topics.length; i++) {
                strings[i] = topics[i].name();
            }
            return strings;
        }
    }

    /**
     * value is true for both enabled modes, and name() is what preferences store.
     */
    public enum SwitchState {
            OFF(false),
            ON(true),
            ON_WITH_DEBUG(true);

        public boolean value;

        SwitchState(boolean value) {
            this.value = value;
        }
    }

    /**
     * name() is the preferences key used for counting; value is a readable label.
     */
    public enum EventOperation {
            CREATE("Create"), DELETE("Delete"), EDIT("Edit"), SHARE("Share"), REPLY("Reply"),
            REPLY_ALL("Reply all"), FORWARD("Forward"), COLOR_PICKER("Color picker"),
            PHOTO_LINK("Photo link");

        public String value;

        EventOperation(String value) {
            this.value = value;
        }
    }
}
