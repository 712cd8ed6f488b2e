/*
 * Lists the keys under which Analytics stores one tracker wrapper per kind of report.
 */
package com.teltario.analytics;

public enum AnalyticsModel {
	GA_SCREEN,
	GA_DATA,
	GA_HOLIDAY,
	GA_STICKER,
	GA_STICKER_USAGE,
	GA_POLLING_BEHAVIOR,
	GA_POLLING_SETTINGS_1,
	GA_POLLING_SETTINGS_2,
	GA_POLLING_SETTINGS_3,
	GA_POLLING_SETTINGS_4
}
