package com.teltario.analytics;

/**
 * Each key is the integer carried in the SCREEN intent extra; DETAIL uses -1 and UNKNOWN uses
 * Integer.MAX_VALUE, which doubles as the missing-extra default.
 */
public enum AnalyticsTracker$CalendarViewType {
    AGENDA(1, "Agenda"), DAY(2, "Day"), WEEK(3, "Week"), MONTH(4, "Month"), YEAR(6, "Year"),
    WHATSNEXT(7, "What's Next"), EDIT(5, "Edit"), DETAIL(-1, "Detail"), ABOUT(10, "About"),
    ACCOUNTS(11, "Accounts"), ADD_ACCOUNT(12, "Add account"), SETTINGS(13, "Settings"),
    COUNTDOWN(14, "Countdown"), QUICK_RESPONSES(15, "Quick Responses"),
    UNKNOWN(Integer.MAX_VALUE, "Unknown");

    public final int key;
    public final String value;

    private AnalyticsTracker$CalendarViewType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Unlisted keys map to UNKNOWN; QUICK_RESPONSES' key 15 has no case, so it also comes back as
     * UNKNOWN.
     */
    public static AnalyticsTracker$CalendarViewType fromKey(int key) {
        AnalyticsTracker$CalendarViewType result;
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
        default:
            result = UNKNOWN;
        }
        return result;
    }
}
