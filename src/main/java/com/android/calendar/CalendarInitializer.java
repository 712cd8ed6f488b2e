/*
 * Decides at startup which extra services the device supports and switches the contact-events
 * receiver on or off to match. getServiceSupportState combines a countdown support check with a
 * cached probe of the contacts provider for an isSim column. updateAsusServices acts on that state
 * once per process, guarded by the static initialized flag. It also records in calendarEnabled
 * whether calendar services are on. The singleton keeps the application context for all later
 * calls.
 */
package com.android.calendar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.teltario.calendarcontract.AsusCalendarContract;
import com.teltario.contact.ContactsEventUpdateReceiver;

public class CalendarInitializer {

	/**
	 * Created on the first getInstance call; later calls ignore their context argument.
	 */
	private static CalendarInitializer instance;
	private Context mContext;

	/**
	 * Static, so updateAsusServices does its work at most once per process.
	 */
	public static boolean initialized = false;
	public static boolean calendarEnabled;

	public static CalendarInitializer getInstance(Context context) {
		if (instance == null) {
			// Stores the application context, so the singleton never holds on to an activity.
			instance = new CalendarInitializer(context.getApplicationContext());
		}
		return instance;
	}

	private CalendarInitializer(Context context) {
		mContext = context;
	}

	public void updateAsusServices() {
		if (!initialized) {
			initialized = true;
			AsusServiceSupportState supportState = getServiceSupportState();
			// Only CONTACT_ONLY turns the receiver on and sends the scan broadcast. ALL takes the
			// else branch and disables it.
			if (AsusServiceSupportState.CONTACT_ONLY == supportState) {
				setContactReceiverEnabled(true);
				// start scan contact events
				Intent intent = new Intent(
						"asus.intent.action.SCAN_CONTACT_EVENT").setPackage(mContext.getPackageName());
				mContext.sendBroadcast(intent);
				Log.d("Calendar","$> Calendar contact service is start.");
			}else {
				setContactReceiverEnabled(false);
				Log.d("Calendar", "$> Calendar contact service is stop.");
			}
			// calendarEnabled is true for CALENDAR_ONLY and ALL, and false for NONE and
			// CONTACT_ONLY.
			if (AsusServiceSupportState.CALENDAR_ONLY.equals(supportState)
					|| AsusServiceSupportState.ALL.equals(supportState)) {
				calendarEnabled = true;
			} else {
				calendarEnabled = false;
			}
		}
	}

	private boolean hasAsusContactProvider() {
		SharedPreferences prefs = mContext.getSharedPreferences(
				CalendarInitializer.class.getSimpleName(),
				Context.MODE_PRIVATE);
		// The probe result is cached in private preferences as a StateFlag name. UNKNOWN, the
		// default when nothing is stored, forces a fresh probe.
		StateFlag flag = StateFlag.valueOf(prefs.getString(
				"key_asus_contact_provider", StateFlag.UNKNOWN.name()));
		boolean result = false;
		switch (flag) {
		case YES:
			result = true;
			break;
		case NO:
			result = false;
			break;
		default:
			// Queries the contacts table only to read its column names; the sort clause appends
			// LIMIT 1 to the ID ordering.
			final Cursor cursor = mContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
							null, null, null, ContactsContract.Contacts._ID + " LIMIT 1");
			// MIN_VALUE stays when the query returns null, and getColumnIndex gives -1 when the
			// column is absent; both make result false.
			int isSimColumn = Integer.MIN_VALUE;
			if (cursor != null) {
				try {
					isSimColumn = cursor.getColumnIndex("isSim");
				} finally {
					cursor.close();
				}
			}
			result = isSimColumn >= 0;

			// The answer is written synchronously with commit, so later calls take the YES or NO
			// branch without querying. A null cursor is cached as NO too.
			prefs.edit()
					.putString("key_asus_contact_provider",
							result ? StateFlag.YES.name() : StateFlag.NO.name()).commit();

			break;
		}

		return result;
    }

	private boolean isCalendarCountdownSupported() {
		return AsusCalendarContract.Countdowns.isCountdownSupported(mContext.getApplicationContext());
	}

	/**
	 * Maps the two checks to one state; for example, countdowns supported with no isSim column
	 * gives CALENDAR_ONLY.
	 */
	public AsusServiceSupportState getServiceSupportState() {
		boolean calendarSupported = isCalendarCountdownSupported();
		boolean contactSupported = hasAsusContactProvider();
		if (calendarSupported && contactSupported) {
			return AsusServiceSupportState.ALL;
		} else if (calendarSupported) {
			return AsusServiceSupportState.CALENDAR_ONLY;
		} else if (contactSupported) {
			return AsusServiceSupportState.CONTACT_ONLY;
		} else {
			return AsusServiceSupportState.NONE;
		}
    }
	
    private void setContactReceiverEnabled(boolean enabled) {
        boolean originalEnabled = mContext.getPackageManager().getComponentEnabledSetting(
                new ComponentName(mContext.getApplicationContext(),
                        ContactsEventUpdateReceiver.class)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ? true
                : false;
        // Disabling always writes the setting. Enabling writes only when the component is not
        // already explicitly enabled, including the default state. DONT_KILL_APP keeps the process
        // alive.
        if (enabled == false || (enabled == true && originalEnabled == false)) {
            mContext.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(mContext,
                            ContactsEventUpdateReceiver.class),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

	public enum AsusServiceSupportState {
		NONE, 
		CONTACT_ONLY, 
		CALENDAR_ONLY, 
		ALL;
	}

	enum StateFlag {
		UNKNOWN, NO, YES;
	}
}
