/*
 * Collects app usage figures and sends them through one tracker wrapper per AnalyticsModel key,
 * all built once in the constructor from parallel id and model arrays. Public log methods send an
 * event at once for views, menus, holidays, sticker edits and event edits, and each does nothing
 * when its key has no tracker. submitWeeklyReport gates a batch of private submit methods. These
 * read settings and counters from several SharedPreferences files, send them, and then reset most
 * of those counters so the next report starts fresh. logStickerEdit and the EventInfo counters
 * fill the stores that this weekly batch later empties.
 */
package com.teltario.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.android.calendar.BitmapUtils;
import com.android.calendar.GeneralPreferences;
import com.teltario.analytics.AnalyticsTracker.CalendarViewType;
import com.teltario.analytics.AnalyticsTracker.EventOperation;
import com.teltario.analytics.AnalyticsTracker.SettingsOption;
import com.teltario.analytics.AnalyticsTracker.SettingsState.ColorTheme;
import com.teltario.analytics.AnalyticsTracker.SettingsState.StartDay;
import com.teltario.calendar.R;
import com.teltario.calendar.providers.Stickers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

class Analytics {
	
	/**
	 * Map from report kind to its tracker. It stays empty when the constructor rejects its input,
	 * which turns every log and submit method into a no-op. If a model appears twice in the input,
	 * only the last wrapper for it is kept.
	 */
	private final HashMap<AnalyticsModel, GoogleAnalyticsWrapper> trackers = new HashMap<AnalyticsModel, GoogleAnalyticsWrapper>();

	/**
	 * id and models are parallel: id[i] builds the wrapper stored under models[i]. A null array or
	 * a length mismatch is logged and nothing is built.
	 */
	public Analytics(Context context, int[] id, AnalyticsModel[] models) {
		if (id == null || models == null) {
			Log.d("AmaxAnalytics", "%> Analytics initialize error!");
			return;
		}
		if (id.length != models.length) {
			Log.d("AmaxAnalytics", "%> Analytics models and keys are not match!");
			return;
		}
		for (int i = 0; i < models.length; i++) {
			GoogleAnalyticsWrapper wrapper = new GoogleAnalyticsWrapper(context, id[i]);
			// Only the screen tracker gets automatic activity tracking; the other kinds send only
			// what the methods below pass to them.
			if (models[i].equals(AnalyticsModel.GA_SCREEN)) {
				wrapper.enableAutoActivityTracking();
			}
			trackers.put(models[i], wrapper);
		}
	}

	public void logViewType(Context context, CalendarViewType type) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_SCREEN);
		if (tracker != null) {
			// Reports the view type's value string as a screen view on the screen tracker, not as
			// an event.
			tracker.sendScreenView(type.value);
		}
	}

	public void logMenuClick(Context context, String menu) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_DATA);
		if (tracker != null) {
			// Menu clicks, display views and holiday countries all go to the data tracker with -1
			// in the numeric slot, where the count events further down pass real numbers.
			tracker.sendEvent("AllInOne", "Menu options click", menu, -1);
		}
	}

	public void logDisplayView(Context context, String view) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_DATA);
		if (tracker != null) {
			tracker.sendEvent("AllInOne", "Display view", view, -1);
		}
	}

	public void logHolidayCountry(Context context, String country) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_DATA);
		if (tracker != null) {
			tracker.sendEvent("Holiday", "Calendar of country", country, -1);
		}
	}

	/**
	 * Sends two events about the holiday calendars: how many there are and which ones. A null
	 * array is treated as empty.
	 */
	private void submitHolidays(Context context, String[] country) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_POLLING_BEHAVIOR);
		if (tracker != null) {
			country = country == null ? new String[] {} : country;
			String holidays = " Holidays";
	        // Singular only for exactly one: 1 country gives "1 Holiday", while 0 or 3 give "0
	        // Holidays" or "3 Holidays".
	        holidays = country.length == 1 ? holidays.replace("s", "") : holidays;
	        
	        tracker.sendEvent("Holiday", "Holiday calendar count (Weekly Polling)",
	                                        country.length + holidays, -1);
	        // With no countries the label is a fixed sentence; otherwise the names are joined with
	        // ", " in the order given, which submitWeeklyReport sorts beforehand.
	        tracker.sendEvent("Holiday", "Holiday calendar set (Weekly Polling)",
	                                        country.length == 0 ? "No download any holiday calendar" : TextUtils.join(", ", country),
	                                        -1);
		}
	}

	/**
	 * Sends the state of every SettingsOption, spread over four trackers, and then the set of
	 * settings options clicked since the last report. If any of the four settings trackers is
	 * missing, nothing is sent at all, not even the clicked-options part at the end.
	 */
	private void submitSettings(Context context) {
		GoogleAnalyticsWrapper tracker1 = trackers.get(AnalyticsModel.GA_POLLING_SETTINGS_1);
		GoogleAnalyticsWrapper tracker2 = trackers.get(AnalyticsModel.GA_POLLING_SETTINGS_2);
		GoogleAnalyticsWrapper tracker3 = trackers.get(AnalyticsModel.GA_POLLING_SETTINGS_3);
		GoogleAnalyticsWrapper tracker4 = trackers.get(AnalyticsModel.GA_POLLING_SETTINGS_4);
		if (tracker1 == null || tracker2 == null || tracker3 == null || tracker4 == null) {
			return;
		}
		
		// Holds the per-option click counters and the clicked-options set, kept apart from the
		// general settings read through GeneralPreferences.
		SharedPreferences sharedClicked = context.getSharedPreferences(
	                           "general", 
	                           Context.MODE_PRIVATE);
		SharedPreferences sharedPrefs = GeneralPreferences.getSharedPreferences(context);
		
        // Each option is visited once per report; boolean settings are reported as "Enable" or
        // "Disable", using the default given in each call when the key is unset.
        for (SettingsOption settings : SettingsOption.values()) {
            switch (settings) {
            case HIDE_DECLINED_EVENTS:
                String status0 = sharedPrefs.getBoolean("preferences_hide_declined", false) ?
                                                        "Enable" : "Disable";
                tracker1.sendEvent("Settings (Weekly Polling)", settings.value, status0, -1);
                break;
            case POPUP_NOTIFICATION:
                String status1 = sharedPrefs.getBoolean("preferences_alerts_popup", false) ? 
                                                        "Enable" : "Disable";
                tracker2.sendEvent("Settings (Weekly Polling)", settings.value, status1, -1);
                break;
            case USE_HOME_TIMEZONE:
                String status2 = sharedPrefs.getBoolean("preferences_home_tz_enabled", false) ?
                                                        "Enable" : "Disable";
                tracker2.sendEvent("Settings (Weekly Polling)", settings.value, status2, -1);
                break;
            case SHOW_SECOND_TIMEZONE:
                String status3 = sharedPrefs.getBoolean("preferences_show_second_tz", false) ? 
                                                        "Enable" : "Disable";
                tracker2.sendEvent("Settings (Weekly Polling)", settings.value, status3, -1);
                break;
            case ALWAYS_NOTIFY_FROM_VIP:
                // Unlike the other switches, this one counts as enabled when it was never set.
                String status4 = sharedPrefs.getBoolean("preferences_alerts_vip", true) ? 
                		                                "Enable" : "Disable";
                tracker3.sendEvent("Settings (Weekly Polling)", settings.value, status4, -1);
                break;
            case DEFAULT_REMINDER_TIME:
                String defaultTimeNow = context.getString(R.string.preferences_default_reminder_default);
                String defaultTime = sharedPrefs.getString("preferences_default_reminder", null);
                // An empty or missing stored reminder falls back to the resource default, and "-1"
                // is reported as "None"; e.g. a stored "-1" sends "None" and a stored "10" sends
                // "10".
                defaultTimeNow = TextUtils.isEmpty(defaultTime) ? defaultTimeNow : defaultTime;
                defaultTimeNow = defaultTimeNow.equals("-1") ? "None" : defaultTimeNow;
                tracker3.sendEvent("Settings (Weekly Polling)", settings.value, defaultTimeNow, -1);
                break;
            case ENCOURAGE_US:
                // Click counters are read, sent in the numeric slot, then reset to 0, so each
                // report carries only the clicks since the previous one; apply() writes the reset
                // asynchronously.
                int encourageCounts = sharedClicked.getInt(SettingsOption.ENCOURAGE_US.name(), 0);
                tracker3.sendEvent("Settings (Weekly Polling)", "User click count", SettingsOption.ENCOURAGE_US.value, encourageCounts);
                sharedClicked.edit().putInt(SettingsOption.ENCOURAGE_US.name() , 0).apply();
                break;
            case HOLIDAYS:
                int holidaysCounts = sharedClicked.getInt(SettingsOption.HOLIDAYS.name(), 0);
                tracker3.sendEvent("Settings (Weekly Polling)", "User click count", SettingsOption.HOLIDAYS.value, holidaysCounts);
                sharedClicked.edit().putInt(SettingsOption.HOLIDAYS.name() , 0).apply();
                break;
            case ABOUT:
                int aboutCounts = sharedClicked.getInt(SettingsOption.ABOUT.name(), 0);
                tracker3.sendEvent("Settings (Weekly Polling)", "User click count", SettingsOption.ABOUT.value, aboutCounts);
                sharedClicked.edit().putInt(SettingsOption.ABOUT.name() , 0).apply();
                break;
            case QUICK_RESPONSES:
                int quickCounts = sharedClicked.getInt(SettingsOption.QUICK_RESPONSES.name(), 0);
                tracker3.sendEvent("Settings (Weekly Polling)", "User click count", SettingsOption.QUICK_RESPONSES.value, quickCounts);
                sharedClicked.edit().putInt(SettingsOption.QUICK_RESPONSES.name() , 0).apply();
                break;
            // Both format options are sent from SHOW_ISLAMIC_CALENDAR and SHOW_LUNAR_CALENDAR, and
            // only when that calendar is enabled, so they send nothing on their own.
            case ISLAMIC_CALENDAR_FORMAT:
                break;
            case LUNAR_CALENDAR_FORMAT:
                break;
            case CHOOSE_RINGTONE:
                // The stored ringtone URI is turned into a title; an empty value or a null
                // Ringtone leaves "None".
                String ringtone = sharedPrefs.getString("preferences_alerts_ringtone", null);
                String ringtoneTitle = "None";
                if (!TextUtils.isEmpty(ringtone)) {
                    Ringtone r = RingtoneManager.getRingtone(context, Uri.parse(ringtone));
                    if (r != null) {
                        ringtoneTitle = r.getTitle(context);
                    }
                }
                tracker2.sendEvent("Settings (Weekly Polling)", settings.value, ringtoneTitle, -1);
                break;
            case NOTIFICATIONS:
                String status5 = sharedPrefs.getBoolean("preferences_alerts", false) ? 
                                                        "Enable" : "Disable";
                tracker2.sendEvent("Settings (Weekly Polling)", settings.value, status5, -1);
                break;
            case SHOW_ISLAMIC_CALENDAR:
                boolean status6 = sharedPrefs.getBoolean("preferences_islamic_cal_enabled", false);
                String statusStr6 = status6 ? "Enable" : "Disable";
                tracker3.sendEvent("Settings (Weekly Polling)", settings.value, statusStr6, -1);
                if (status6) {
                    String number = sharedPrefs.getString("preferences_islamic_cal_format", "0");
                    // Only "0" maps to "Arabic"; any other stored format is reported as "Numeric".
                    String numberStr = "0".equals(number) ? "Arabic" : "Numeric";
                    tracker3.sendEvent("Settings (Weekly Polling)", SettingsOption.ISLAMIC_CALENDAR_FORMAT.value, numberStr, -1);
                }
                break;
            case SHOW_LUNAR_CALENDAR:
                boolean status7 = sharedPrefs.getBoolean("preferences_show_lunar_cal_enabled", false);
                String statusStr7 = status7 ? "Enable" : "Disable";
                tracker1.sendEvent("Settings (Weekly Polling)", settings.value, statusStr7, -1);
                if (status7) {
                    String number = sharedPrefs.getString("preferences_lunar_cal", "0");
                    // Only "0" maps to "Chinese"; any other stored format is reported as
                    // "Numeric".
                    String numberStr = "0".equals(number) ? "Chinese" : "Numeric";
                    tracker1.sendEvent("Settings (Weekly Polling)", SettingsOption.LUNAR_CALENDAR_FORMAT.value, numberStr, -1);
                }
                break;
            case SHOW_NUMBER_OF_EVENTS:
                String status8 = sharedPrefs.getBoolean("preferences_show_month_event_counts", false) ?
                                                        "Enable" : "Disable";
                tracker1.sendEvent("Settings (Weekly Polling)", settings.value, status8, -1);
                break;
            case SHOW_WEATHER:
                String status9 = sharedPrefs.getBoolean("preferences_show_weather", false) ? 
                                                        "Enable" : "Disable";
                tracker2.sendEvent("Settings (Weekly Polling)", settings.value, status9, -1);
                break;
            case SHOW_WEEK_NUMBER:
                String status10 = sharedPrefs.getBoolean("preferences_show_week_num", false) ? 
                                                        "Enable" : "Disable";
                tracker1.sendEvent("Settings (Weekly Polling)", settings.value, status10, -1);
                break;
            case WEEK_STARTS_ON:
                // An unset start day falls back to the locale-default key before StartDay.fromKey
                // maps it to its report label.
                String value1 = StartDay.fromKey(sharedPrefs.getString("preferences_week_start_day",
                                        StartDay.LOCALE_DEFAULT.key)).value;
                tracker1.sendEvent("Settings (Weekly Polling)", settings.value, value1, -1);
                break;
            case VIBRATE:
                String status11 = sharedPrefs.getBoolean("preferences_alerts_vibrate", false) ? 
                                                        "Enable" : "Disable";
                tracker2.sendEvent("Settings (Weekly Polling)", settings.value, status11, -1);
                break;
            case COLOR_THEME:
                // initColorTheme runs before getColorTheme reads the index. The label then depends
                // on both that index and whether the theme was ever changed.
                com.android.calendar.BitmapUtils.initColorTheme(context);
                int colorIndex = com.android.calendar.BitmapUtils.getColorTheme(context);
                boolean isChanged = sharedPrefs.getBoolean("preferences_color_theme_changed", false);
                String colorTheme = ColorTheme.fromKey(colorIndex, isChanged).value;
                // This is the only settings event sent to the fourth tracker, and it passes the
                // extra true flag.
                tracker4.sendEvent("Settings (Weekly Polling)", settings.value, colorTheme, -1, true);
                break;
            case CLEAR_SEARCH_HISTORY:
                int counts = sharedClicked.getInt(SettingsOption.CLEAR_SEARCH_HISTORY.name(), 0);
                tracker3.sendEvent("Settings (Weekly Polling)", "User click count", SettingsOption.CLEAR_SEARCH_HISTORY.value, counts);
                sharedClicked.edit().putInt(SettingsOption.CLEAR_SEARCH_HISTORY.name() , 0).apply();
                break;
            default:
                break;
            }
        }
        GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_POLLING_BEHAVIOR);
        if (tracker != null) {
            // Each option name in the set is sent once, however often it was clicked. The set is
            // then removed with commit(), which writes synchronously.
            Set<String> optionsSet = sharedClicked.getStringSet("clicked_settings_options" , new HashSet<String>());
            for (String option : optionsSet) {
                tracker.sendEvent("AllInOne", "Settings options weekly usage (by device)", option, -1);
            }
            sharedClicked.edit().remove("clicked_settings_options").commit();
        }
	}

	/**
	 * Sends one event per EventOperation except CREATE, stating how often its button was clicked
	 * on the EventInfo page; e.g. a stored 3 gives "<value> button is clicked 3 time(s) on
	 * EventInfo page", and a missing counter reads 0.
	 */
	private void submitEventInfoOperations(Context context) {
	    GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_POLLING_BEHAVIOR);
        if (tracker != null) {
            SharedPreferences sharedPrefs = 
                    context.getSharedPreferences("event_info_operation", Context.MODE_PRIVATE);
            for (EventOperation op : EventOperation.values()) {
                if (!EventOperation.CREATE.equals(op)) {
                    int count = sharedPrefs.getInt(op.name(), 0);
                    String value = op.value + " button is clicked " + count + " time(s) on EventInfo page";
                    tracker.sendEvent("Event info operation (Weekly Polling)" , op.value , value , -1);
                }
            }
            // The per-operation counters start again for the next report.
            sharedPrefs.edit().clear().commit();
        }
	}

	/**
	 * Reports whether stickers were used at all. If they were, it also reports how often each
	 * recently used sticker occurs in the sticker provider.
	 */
	private void submitStickers(Context context) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_STICKER);
		if (tracker != null) {
			Boolean isStickerUsed = GeneralPreferences.getSharedPreferences(context).getBoolean("preferences_sticker_used", false);
			tracker.sendEvent("Sticker (Weekly Polling)", "Sticker Utility (Weekly Polling)", isStickerUsed ? "Used" : "Not used", -1);
			if (isStickerUsed) {
				SharedPreferences tempPrefs = context.getSharedPreferences("StickerPicker", Context.MODE_PRIVATE);
	            List<String> names = new ArrayList<String>();
	            // Recent ids are stored under keys numbered 1 to 20. Reading stops at the first
	            // empty slot, so a gap hides any later entries.
	            for (int i = 0; i < 20; i++) {
	                String id = tempPrefs.getString("preferences_recent_sticker_item" + (i + 1), null);
	                if (TextUtils.isEmpty(id)) {
	                    break;
	                }
	                // Escape quotes for the SQL string literals below
	                names.add(id.replace("'", "''"));
	            }
				String[] projections = new String[] {"sticker_path", "count(*) AS COUNT"};
				// Each id is wrapped in single quotes and joined into an IN list. The selection
				// also carries a GROUP BY on sticker_path, so each row holds one path and its row
				// count from count(*).
				String selection = "sticker_path IN ('" + TextUtils.join("','", names) + "')) GROUP BY (sticker_path";
				// The sort text orders rows by that count, highest first, and asks for at most ten
				// rows.
				Cursor cursor = context.getContentResolver().query(Stickers.CONTENT_URI, projections, selection, null, "COUNT DESC LIMIT 10");
				if (cursor != null) try {
					while (cursor.moveToNext()) {
						// Column 0 is the path and column 1 the count, which goes in the numeric
						// slot.
						tracker.sendEvent("Sticker (Weekly Polling)", "Top 10 Recent Stickers (Weekly Polling)", cursor.getString(0), cursor.getLong(1));
					}
				} finally {
					cursor.close();
				}
			}
		}
	}
	
	/**
	 * Reports last week's sticker-usage count from logStickerEdit as a range of five, then deletes
	 * it so counting restarts.
	 */
	private void submitStickerUsage(Context context) {
	    GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_STICKER_USAGE);
        if (tracker != null) {
            SharedPreferences stickersPrefs = 
                    context.getSharedPreferences("stickers_usage", Context.MODE_PRIVATE);
            // Submit user stickers usage counts in the previous week.
            final String key = "stickers_usage";
            long hasUsage = stickersPrefs.getLong(key , 0);
            if (hasUsage > 0) {
                // Buckets the count into ranges of five: 7 gives base (7-1)/5 = 1 and the label
                // "6~10", while 5 gives base 0 and "1~5".
                int base = (int) ((hasUsage - 1) / 5);
                String category = "Using sticker event(s)";
                String last = category + ": " + ((base * 5) + 1) + "~" + ((base * 5) + 5);
                // The exact count still goes along in the numeric slot, with the same extra true
                // flag as the colour theme event.
                tracker.sendEvent("Weekly sticker usage", "Has using stickers", last, hasUsage, true);
            } else {
                tracker.sendEvent("Weekly sticker usage", "Not using sticker", "", -1, true);
            }
            stickersPrefs.edit().remove(key).apply();
        }
	}

	/**
	 * Sends one event per edit of an editable event. For edits that used a sticker, it also bumps
	 * the counter that submitStickerUsage reports and clears weekly.
	 */
	public void logStickerEdit(Context context, boolean isStickerUsed) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_STICKER);
		if (tracker != null) {
			String screen = isStickerUsed ? "Used sticker in editor" : "Not used sticker in editor";
			tracker.sendEvent("Sticker events (Every Edit)", "Stickers usage on editable events", screen, -1);
            SharedPreferences prefs = context.getSharedPreferences("stickers_usage" , Context.MODE_PRIVATE);
            if (isStickerUsed) {
                final String key = "stickers_usage";
                long count = prefs.getLong(key , 0);
                // Pre-increment, so the stored value is the old count plus one; e.g. 4 becomes 5.
                prefs.edit().putLong(key , ++count).apply();
            }
		}
	}

	public void logEventBehavior(Context context, boolean isCreate) {
		GoogleAnalyticsWrapper tracker = trackers.get(AnalyticsModel.GA_DATA);
		if (tracker != null) {
			tracker.sendEvent("Event", "Event behavior", isCreate ? "Create a new event" : "Modify the event", -1);
		}
	}

	/**
	 * Sends the weekly batch at most once per calendar day, normally on Saturdays. Times are
	 * compared at local midnight, so several calls on the same day see a difference of 0 and send
	 * nothing.
	 */
	public void submitWeeklyReport(Context context , boolean isForce) {
	    boolean isSaturday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ? true : false;
	    Log.d("AmaxAnalytics", "%> isSaturday: " + isSaturday);
	    SharedPreferences prefs = context.getSharedPreferences("general", Context.MODE_PRIVATE);
        // A missing timestamp reads 0, so the very first call always sends.
        long lastTime = prefs.getLong("last_submit_time", 0);
        Time time = new Time();
        time.setToNow();
        time.hour = 0;
        time.minute = 0;
        time.second = 0;
        // Today's local midnight in milliseconds; this same value is what gets stored as
        // last_submit_time.
        long currentTime = time.toMillis(false);
        long difference = currentTime - lastTime;
        final long duration = 24 * 60 * 60 * 1000;
        Log.d("AmaxAnalytics", "%> Over a day time: " + (difference >= duration));
        // Both constants fit in int arithmetic; the week is 604,800,000 ms.
        final long duration_week = 7 * 24 * 60 * 60 * 1000;
        final boolean specialCase = difference > duration_week;
        // Sends when more than seven days have passed (covering weeks without a Saturday call), on
        // a Saturday at least a day after the last send, or when forced. E.g. after a send at
        // Saturday midnight, the next Saturday gives a difference of exactly 7 days, which passes
        // the Saturday test.
        if (specialCase || (isSaturday && (difference >= duration)) || isForce) {
            // Settings
            submitSettings(context);
            
            // Holidays
            HashSet<String> holidays = (HashSet<String>) BitmapUtils.getPreference(context, 
                                    "preferences_holidays", new HashSet<String>());
            // Copying into a TreeSet sorts the holiday names, so the joined list has a stable
            // order.
            TreeSet<String> records = new TreeSet<String>();
            records.addAll(holidays);
            submitHolidays(context, records.toArray(new String[records.size()]));
            
            // Event info
            submitEventInfoOperations(context);
            
            // Stickers
            submitStickers(context);
            
            submitStickerUsage(context);
            // The timestamp is written only after every submission has run; commit() stores it
            // synchronously.
            prefs.edit().putLong("last_submit_time", currentTime).commit();
        }
	}
}
