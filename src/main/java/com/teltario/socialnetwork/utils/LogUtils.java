package com.teltario.socialnetwork.utils;

import android.util.Log;

/**
 * The SDK's log calls; each goes to android.util.Log under the caller's tag.
 */
public class LogUtils {

	/**
	 * Plain pass-throughs, so a change of level or output here reaches every caller.
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
