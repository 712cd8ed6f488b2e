package com.teltario.analytics;

/**
 * The value flag tells whether tracking is on. Both ON variants report true.
 */
public enum AnalyticsTracker$SwitchState {
        OFF(false),
        ON(true),
        ON_WITH_DEBUG(true);

    public boolean value;

    AnalyticsTracker$SwitchState(boolean value) {
        this.value = value;
    }
}
