/*
 * On the log thread, buffers device and settings info, forces the buffer to the files, then zips
 * and sends them. Does nothing once LogHelper's context is gone.
 */
package com.teltario.calendar.log;

import android.content.Context;

import java.lang.ref.WeakReference;

final class FlushLogTask implements Runnable {
	final Context appContext;

	FlushLogTask(Context context) {
		appContext = context;
	}

	public void run() {
		WeakReference<Context> ref = LogHelper.contextRef;
		Context context = ref.get();
		if (context != null) {
			LogHelper.writeAdditionalInfo(context);
			LogHelper.flushBuffer(true);
			BugReportSender sender = new BugReportSender(appContext);
			sender.dump();
		}
	}
}
