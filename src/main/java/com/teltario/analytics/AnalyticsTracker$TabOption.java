package com.teltario.analytics;

/**
 * A subset of the view types with the same keys; only the name reaches the intent, so fromKey is
 * not used when sending.
 */
public enum AnalyticsTracker$TabOption {
    AGENDA(1, "Agenda"), DAY(2, "Day"), WEEK(3, "Week"), MONTH(4, "Month"), YEAR(6, "Year"),
    WHATSNEXT(7, "What's Next"), UNKNOWN(Integer.MAX_VALUE, "Unknown");

    public final int key;
    public final String value;

    private AnalyticsTracker$TabOption(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Keys 5 and any value outside the listed six map to UNKNOWN.
     */
    public static AnalyticsTracker$TabOption fromKey(int key) {
        AnalyticsTracker$TabOption result;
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
