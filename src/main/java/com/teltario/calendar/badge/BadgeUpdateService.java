/*
 * Runs one badge update. When permissions are granted, onStartCommand fills shared static state:
 * the application context, an empty events list, today's Julian day, a query token counter and a
 * BadgeQueryHandler. It then starts the nested IntentService, which loads the day's events into
 * the shared list on its own thread and starts the attendee query. That query's completion in
 * BadgeQueryHandler broadcasts the badge and stops this service. The static fields link these
 * classes, so initialize must run before the worker reads them.
 */
package com.teltario.calendar.badge;

import android.app.IntentService;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Time;
import android.util.Log;

import com.android.calendar.CalendarEvent;
import com.android.calendar.BitmapUtils;
import com.teltario.contact.ContactEntry;
import com.teltario.contact.ContactQueryHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public class BadgeUpdateService extends Service {
	private static final String TAG = "nokiaddt";

	public static ArrayList<CalendarEvent> events;
	static Context context;
	static int julianDay;
	public static volatile HashSet<Integer> vipEventIds;
	public static volatile HashMap<String, ContactEntry> vipContacts;
	static ContactQueryHandler queryHandler;
	static AtomicInteger queryToken;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public static void start(Context context) {

		Intent intent = new Intent();
		intent.setClass(context, BadgeUpdateService.class);
		context.startService(intent);
	}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
		if (intent != null)
		{
			if(com.teltario.calendar.permission.PermissionHelper.getMissingPermissions(this, com.teltario.calendar.permission.PermissionHelper.REQUIRED_PERMISSIONS).size()<=0)
			{
				initialize();
				startService(new Intent(this, BadgeUpdateHandler.class));
			}
		}
		// Not restarted after being killed; a later broadcast starts a fresh update.
		return Service.START_NOT_STICKY;
	}
    private void initialize(){
    		context = getApplicationContext();
		events = new ArrayList<CalendarEvent>();

		// Find the current julian day
		String tz = BitmapUtils.getTimeZone(this, null);
		Time currentTime = new Time(tz);
		currentTime.set(System.currentTimeMillis());
		// Normalising sets gmtoff for the zone, so the Julian day is the local date rather than
		// the UTC one.
		currentTime.normalize(true);
		long gmtoff = currentTime.gmtoff;
		julianDay = Time.getJulianDay(currentTime.toMillis(true), gmtoff);
		queryToken = new AtomicInteger();
		// Built last, after context and events exist; it keeps this service so it can build the
		// alarm intent and call stopSelf.
		queryHandler = new BadgeQueryHandler(this, this);
    }
	public static class BadgeUpdateHandler extends IntentService {

		public BadgeUpdateHandler() {
			super("BadgeUpdateHandler");
		}

		@Override
		protected void onHandleIntent(Intent intent) {
			// queryToken is null until initialize has run, so a start before that does nothing.
			if(intent!=null&&queryToken!=null){
				try {
					CalendarEvent.loadEvents(BadgeUpdateService.context,
							BadgeUpdateService.events,
							BadgeUpdateService.julianDay, 1,
							queryToken.get(), queryToken);
					queryHandler.startAttendeeQuery(events);
				} catch (NullPointerException e) {
					// A NullPointerException while loading or starting the query is logged and
					// this update is dropped.
					Log.d("BadgeUpdateHandler", e.getMessage());
				}
			}
		}
	};

	public static void broadcastBadgeCount(Context context, int vipCount) {
		Log.d(TAG, "update vip badge, vipCount="+vipCount);
		Intent badgeChange;
		badgeChange = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		badgeChange.putExtra("badge_count_package_name", "com.teltario.calendar");
		badgeChange.putExtra("badge_count_class_name",
				"com.android.calendar.AllInOneActivity");
		// normal badge is always sent as 0
		badgeChange.putExtra("badge_count", 0);
		// The VIP count travels in its own extra, beside the normal count.
		badgeChange.putExtra("badge_vip_count", vipCount);
		context.sendBroadcast(badgeChange);
	}
	public static long toLocalMillis(long utcMillis) {
		String tz = BitmapUtils.getTimeZone(context, null);
		Time eventTime = new Time(tz);
		eventTime.set(utcMillis);
		// Converts back with toMillis(false), so the daylight flag set for the configured zone is
		// used rather than recomputed.
		return eventTime.toMillis(false);
	}
	final PendingIntent createVipUpdateIntent() {
		final Intent updateIntent = new Intent("asuscalendar.intent.action.VIP_UPDATE")
				.setPackage(context.getPackageName());
		// Request code 0 and FLAG_UPDATE_CURRENT make repeated calls reuse one PendingIntent, and
		// setPackage keeps the broadcast inside this app.
		return PendingIntent.getBroadcast(context, 0, updateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
