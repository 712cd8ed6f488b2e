package com.teltario.calendarcontract;

/**
 * Holds the action, extra and component name strings shared with the calendar app; a value changed
 * here must match every sender and receiver.
 */
public class AsusCalendarContract {
    private static final String TAG = "AsusCalendarContract";

    /**
     * Constants only, so the class is never instantiated.
     */
    private AsusCalendarContract() {}

    public static final String ACTION_EVENT_REMINDER = "com.teltario.calendar.action.EVENT_REMINDER";
    public static final String ACTION_SPECIAL_EVENT_UPDATE = "asus.intent.action.SPECIAL_EVENT_UPDATE";
    public static final String ACTION_COUNTDOWN_CHANGED = "asuscalendar.intent.action.COUNTDOWN_CHANGED";
    public static final String ACTION_COUNTDOWN_INSERT = "asuscalendar.intent.action.COUNTDOWN_INSERT";
    public final static String ACTION_NOTIFY_DISMISS_ALARM = "com.teltario.calendar.action.NOTIFY_DISMISS_ALARM";

    public static final String EXTRA_CREATE_EVENT = "eventCreate";
    public static final String EXTRA_UPDATE_EVENT = "eventUpdate";
    public static final String EXTRA_COUNTDOWN_SYNC_ID = "countdownSyncId";
    public static final String EXTRA_COUNTDOWN_EVENT_ID = "countdownEventId";
    public static final String EXTRA_SHOW_EVENT_NOTIFICATION = "showEventNotification";

    public static final String ACTION_DISMISS_ALARM = "com.teltario.calendar.action.DISMISS_ALARM";
    public static final String ACTION_SNOOZE_ALARM = "com.teltario.calendar.action.SNOOZE_ALARM";

    /**
     * Service intent
     */
    public static final String CALENDAR_PACKAGE_NAME = "com.teltario.calendar";
    /**
     * These name classes inside CALENDAR_PACKAGE_NAME, so an explicit component needs both the
     * package and one of these names.
     */
    public static final String DISMISS_ALARM_SERVICE_CLASS_NAME = "com.android.calendar.alerts.DismissAlarmsService";
    public static final String SNOOZE_ALARM_SERVICE_CLASS_NAME = "com.android.calendar.alerts.SnoozeAlarmsService";
    public static final String COUNTDOWN_SERVICE_CLASS_NAME = "com.teltario.countdown.CountdownService";

    /**
     * Account name used for local calendars.
     */
    public static final String ACCOUNT_NAME_LOCAL = "ASUS";
}
