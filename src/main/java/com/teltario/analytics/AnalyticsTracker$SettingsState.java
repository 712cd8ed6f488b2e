package com.teltario.analytics;

/**
 * Groups the settings-state enums. It has no members.
 */
public interface AnalyticsTracker$SettingsState {
}
