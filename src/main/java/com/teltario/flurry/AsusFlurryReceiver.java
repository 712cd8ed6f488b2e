/*
 * Turns a periodic broadcast into calendar usage statistics for Flurry analytics. On a matching
 * action it opens a tracker session. On Sundays it counts meetings with attendees around the
 * current week, and on the first day of the month it counts yearly recurring events. It logs each
 * count against the value stored last time in private preferences, then saves the new value for
 * the next run. The session must be open before counting, because FlurryTracker.logCountSummary
 * drops summaries when no session is active.
 */
package com.teltario.flurry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.util.Log;

import java.util.Calendar;

public class AsusFlurryReceiver extends BroadcastReceiver {
	private static final String[] PROJECTION = { "dtstart" };
	/**
	 * The three placeholders are filled in order: upper start bound, lower start bound, then the
	 * recurrence pattern.
	 */
	private static final String MEETING_SELECTION = String.format("%s = %s AND %s < ? AND ( %s > ? OR %s LIKE ? )", "hasAttendeeData", "1", "dtstart", "dtstart", "rrule"); // Events with attendees, including recurring ones.
	private static final String ANNIVERSARY_SELECTION = String.format("%s < ? AND %s LIKE ? ", "dtstart", "rrule"); // Events with a recurrence rule.

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		Log.d("AsusFlurryReceiver", "%> onReceive on flurry: " + intent.getAction());
		if ("com.teltario.calendar.PERIODICALLY_SUBMIT".equals(intent.getAction())) {
			SharedPreferences sp = context.getSharedPreferences("flurry_preferences", Context.MODE_PRIVATE);
			// One timestamp is taken and passed to both counters, so every window below is
			// measured from the same instant.
			long lCurrentTime = System.currentTimeMillis();

			// If tracking is disabled, no session opens and logCountSummary does nothing, but the
			// counts are still queried and stored.
			FlurryTracker.startSession(context);

			// Calendar.getInstance() uses the device time zone, so both day checks follow local
			// time.
			if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				countMeetingsWeekly(context, lCurrentTime, sp);
			}

			if (Calendar.getInstance().get(Calendar.DATE) == 1) {
				countAnniversariesMonthly(context, lCurrentTime, sp);
			}

			FlurryTracker.endSession(context);
		}
	}

	private void countMeetingsWeekly(Context context, Long lCurrentTime, SharedPreferences sp) {
		int nMeetingCount = 0, nLastMeetingCount, nMeetingCountGrowth = 0;

		nLastMeetingCount = sp.getInt("lastWeekMeetingCount", 0); // get last value.

		// next week meetings
		String saNextWeek = Long.toString(lCurrentTime + 604800000L);

		// last week meetings
		String saLastWeek = Long.toString(lCurrentTime - 604800000L);
		// 604800000 ms is seven days. The query returns events starting before now plus a week
		// that either started after now minus a week or repeat weekly.
		Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, PROJECTION, MEETING_SELECTION, new String[] { saNextWeek, saLastWeek, "%FREQ=WEEKLY%" }, null);
		if (c != null) {
			try {
				while (c.moveToNext()) {
					long lTime = c.getLong(0);

					// Future starts count toward the coming week. Starts within the past week
					// count as growth. Older rows can only match through the weekly rule, so they
					// count for both. Example: a weekly event first dated ten days ago adds one to
					// each count.
					if (lTime > lCurrentTime) {
						nMeetingCount++;
					} else if (lTime > (lCurrentTime - 604800000L)) {
						nMeetingCountGrowth++;
					} else {
						nMeetingCount++;
						nMeetingCountGrowth++;
					}
				}
			} finally {
				c.close();
			}
		}

		// Growth becomes the difference from the stored value, so 5 past-week rows against a
		// stored 3 gives 2.
		nMeetingCountGrowth = nMeetingCountGrowth - nLastMeetingCount;
		FlurryTracker.logCountSummary("Meeting Event", nMeetingCount, nLastMeetingCount, nMeetingCountGrowth); // Log count summary
		// commit() writes synchronously. The saved value is the forward count, which next Sunday's
		// run reads as the last count.
		sp.edit().putInt("lastWeekMeetingCount", nMeetingCount).commit(); // Save current value.
	}

	private void countAnniversariesMonthly(Context context, Long lCurrentTime, SharedPreferences sp) {
		int nAnniversaryCount = 0, nLastAnniversaryCount, nAnniversaryCountGrowth = 0;

		nLastAnniversaryCount = sp.getInt("lastMonthAnniversaryCount", 0); // get last value.

		// last month anniversaries
		Time time = new Time();
		// Example: run on 1 March, one day earlier falls in February, so nLMonth holds February's
		// zero-based index.
		time.set(lCurrentTime - 86400000L); // minus one day to get last month.

		int nLMonth = time.month;
		time.set(lCurrentTime); // set back to current month.

		// The query's upper bound is now plus this many days, for example now plus 31 days in a
		// 31-day month.
		int nMaxDate = time.getActualMaximum(Time.MONTH_DAY);
		int nTMonth = time.month;

		// next month anniversaries
		Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, PROJECTION, ANNIVERSARY_SELECTION, new String[] { Long.toString(lCurrentTime + 86400000L * nMaxDate),
				"%FREQ=YEARLY%" }, null);
		if (c != null) {
			try {
				while (c.moveToNext()) {
					// Only the month of each row's stored start is compared, not its year. A
					// yearly event first dated in this month of any year counts, and rows in
					// neither month are ignored.
					time.set(c.getLong(0));
					int nMonth = time.month;

					if (nMonth == nTMonth) { // This month
						nAnniversaryCount++;
					} else if (nMonth == nLMonth) { // Last month
						nAnniversaryCountGrowth++;
					}
				}
			} finally {
				c.close();
			}
		}

		nAnniversaryCountGrowth = nAnniversaryCountGrowth - nLastAnniversaryCount;
		FlurryTracker.logCountSummary("Anniversary Event", nAnniversaryCount, nLastAnniversaryCount, nAnniversaryCountGrowth); // Log count summary
		sp.edit().putInt("lastMonthAnniversaryCount", nAnniversaryCount).commit(); // save current value.
	}

}
