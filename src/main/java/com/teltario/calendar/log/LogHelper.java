/*
 * Does file logging in the background. logMessage posts a task to a HandlerThread, the task adds a
 * LogRecord to a shared synchronized buffer, and flushBuffer writes the buffer through a
 * java.util.logging FileHandler once it holds 50 records or when forced. start must run first,
 * since it creates the handler that logMessage and dumpInfoAsync post to, and the weak context
 * that the logger and log folder need. Files go to files/logs and rotate between two 1 MB
 * generations, and getLogFilePaths lists them for BugReportSender.
 */
package com.teltario.calendar.log;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import com.android.calendar.GeneralPreferences;
import com.teltario.analytics.AnalyticsTracker;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LogHelper {

	/**
	 * Held weakly, so it does not keep the context alive. Once the context is collected,
	 * getLogger, getLogDir and FlushLogTask give up.
	 */
	static WeakReference<Context> contextRef;
	/**
	 * Shared by the log thread and callers of stop. The wrapper synchronizes single adds, but
	 * walking the list needs the lock on buffer itself.
	 */
	final static List<LogRecord> buffer = Collections.synchronizedList(new ArrayList<LogRecord>());

	private static Logger logger;
	private static HandlerThread logThread;
	private static Handler sHandler;
	/**
	 * Becomes false only when start gets a null context; stop then skips flushing.
	 */
	public static boolean enabled = true;
	
	public static void start(Context context) {
		if (context == null) {
			Log.e("LogHelper", "start with null context. start failed");
			enabled = false;
			return;
		}
		logThread = new HandlerThread("LogHelper", Process.THREAD_PRIORITY_BACKGROUND);
		logThread.start();
		sHandler = new Handler(logThread.getLooper());
		contextRef =  new WeakReference<Context>(context);
	}
	

	public static void stop() {
		if (!enabled) return;

		// Runs on the caller's thread, while tasks add to buffer on the log thread; flushBuffer writes
		// and clears it under buffer's lock.
		flushBuffer(true);
	}
	
	public static void logMessage(String message) {
		LogMessageTask task = new LogMessageTask(message);
		sHandler.post(task);
	}
	
	/**
	 * Without force, returns while fewer than 50 records are buffered, so the 50th message
	 * triggers a write. When no logger can be made, records stay in the buffer for a later try.
	 */
	static void flushBuffer(boolean forceFlush) {
		if (!forceFlush && buffer.size() < 50) {
			return;
		}

		Logger logger = getLogger();
		if (logger == null) {
			Log.w("LogHelper", "flushBuffer but logger is null");
			return;
		}
		Log.i("jdoe_test", "sBuffer size = " + buffer.size());
		// Iterating a synchronized list is atomic only under its own lock. Holding the lock also
		// keeps a record added between the loop and clear from being dropped unwritten.
		synchronized (buffer) {
			for (LogRecord record : buffer) {
				logger.log(record);
			}
			buffer.clear();
		}
	}
	
	/**
	 * Builds the logger once and caches it. %g in the file pattern becomes the generation number,
	 * so the files are 0<package>.txt and 1<package>.txt. With append set, a restart continues the
	 * current file, and rotation past 1 MB keeps two.
	 */
	private static synchronized Logger getLogger() {
		if (logger != null) return logger;

		File log_dir = LogHelper.getLogDir();
		if (log_dir == null) return null;
		
		Context context = contextRef.get();
		if (context == null) return null;

		String packageName = context.getPackageName();
		
		LogHelper.logger = Logger.getLogger(LogHelper.class.toString());
		try {
			String suffix = ".txt";
			String basename = log_dir.getPath() + File.separator + "%g" + packageName + suffix;
			int max_rotate_bytes = 1024 * 1024;
			int max_files = 2;
			boolean append = true;
			Formatter formatter = new LogFormatter();
			
			FileHandler logHandler = new FileHandler(basename, max_rotate_bytes, max_files, append);
			logHandler.setFormatter(formatter);

			LogHelper.logger.addHandler(logHandler);
			LogHelper.logger.setLevel(Level.ALL);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("LogHelper", "fail to create logger");
			return null;
		}
		return LogHelper.logger;
	}

	/**
	 * Posts to the same handler as logMessage, so messages logged before this call are buffered
	 * before the report is built.
	 */
	public static void dumpInfoAsync(Context context) {
		FlushLogTask task = new FlushLogTask(context);
		sHandler.post(task);
	}
	
	/**
	 * Only appends records, framed by Start and End markers; they reach the files at the next
	 * flush.
	 */
	static void writeAdditionalInfo(Context context){
		if (context == null) {
			Log.e("LogHelper", "dump additional info but context is null");
			return;
		}

		ContentResolver cr = context.getContentResolver();
		if (cr == null) {
			Log.e("LogHelper", "dump addition info but resolver is null");
			return;
		}
		
		buffer.add(new LogRecord(Level.INFO, "--- Start ---"));
		
		// log time_auto, time_zone_auto
		try {
			// getInt throws when a setting is absent, so a missing AUTO_TIME also skips
			// AUTO_TIME_ZONE and leaves one warning in their place.
			int time_auto = Settings.Global.getInt(cr, Settings.Global.AUTO_TIME);
			int time_zone_auto = Settings.Global.getInt(cr, Settings.Global.AUTO_TIME_ZONE);
			buffer.add(new LogRecord(Level.INFO, "AUTO_TIME: " + time_auto));
			buffer.add(new LogRecord(Level.INFO, "AUTO_TIME_ZONE: "+ time_zone_auto));
			
		} catch (Settings.SettingNotFoundException e) {
			buffer.add(new LogRecord(Level.WARNING, "AUTO_TIME or AUTO_TIME_ZONE setting not found"));
		}
		
		// log current timezone
		TimeZone tz = TimeZone.getDefault();
		buffer.add(new LogRecord(Level.INFO, "Current TZ: " + tz));
		
		// log setting defined by calendar
		SharedPreferences prefs = GeneralPreferences.getSharedPreferences(context);
		boolean show_week_num = prefs.getBoolean(
		        "preferences_show_week_num", false);
		buffer.add(new LogRecord(Level.INFO, "show week num: "+ show_week_num));

		String week_start_day = prefs.getString(
		        "preferences_week_start_day", AnalyticsTracker.SettingsState.StartDay.LOCALE_DEFAULT.key);
		buffer.add(new LogRecord(Level.INFO, "week start: " + week_start_day));

		boolean home_tz_enabled = prefs.getBoolean(
		        "preferences_home_tz_enabled", false);
		buffer.add(new LogRecord(Level.INFO, "use home tz: " + home_tz_enabled));
		// The home and second zone values, and the popup and vip flags, are logged only when their
		// switch is on.
		if (home_tz_enabled) {
			String home_tz = prefs.getString("preferences_home_tz", null);
			buffer.add(new LogRecord(Level.INFO, "home tz: " + home_tz));
		}
		
		boolean show_second_tz = prefs.getBoolean(
		        "preferences_show_second_tz", false);
		buffer.add(new LogRecord(Level.INFO, "show second tz: " + show_second_tz));
		if (show_second_tz) {
			String second_tz = prefs.getString("preferences_second_tz", null);
			buffer.add(new LogRecord(Level.INFO, "second tz: " + second_tz));
		}

		boolean has_notification = prefs.getBoolean(
			"preferences_alerts",
			false);
		buffer.add(new LogRecord(Level.INFO, "has notification: " + has_notification));

		if (has_notification) {
			boolean has_popup_notification = prefs.getBoolean(
				"preferences_alerts_popup",
				false);
			buffer.add(new LogRecord(Level.INFO, "popup notification: " + has_popup_notification));

			boolean has_vip_notification = prefs.getBoolean(
				"preferences_alerts_vip",
				false);
			buffer.add(new LogRecord(Level.INFO, "vip notification: " + has_vip_notification));
		}
		
		buffer.add(new LogRecord(Level.INFO, "--- End ---"));
	}

	private static File getLogDir() {
		Context context = contextRef.get();
		if (context == null) return null;
		
		File rootDir = context.getFilesDir();
		if (rootDir == null) return null;
		
		File logDir = new File(rootDir.getAbsolutePath() + File.separator + "logs");
		
		if (!logDir.exists()) logDir.mkdir();
		
		return logDir;
	}

	private static File[] listLogFiles() {
		File log_dir = getLogDir();
		return log_dir == null ? null : log_dir.listFiles();
	}
	
	/**
	 * Returns null when the context or folder is gone or listing fails. Otherwise it returns every
	 * entry of files/logs, which can include the FileHandler's lock file besides the logs.
	 */
	public static ArrayList<String> getLogFilePaths() {
		File[] files = listLogFiles();
		if (files == null) return null;

		ArrayList<String> paths = new ArrayList<String>();
		for (File file : files) {
			paths.add(file.getAbsolutePath());
		}

		return paths;
	}
}
