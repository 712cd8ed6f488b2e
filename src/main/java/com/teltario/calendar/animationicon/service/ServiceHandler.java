/*
 * Runs each queued intent on the service's worker looper, stops the service by start id afterwards
 * when configured, and counts the request as active meanwhile.
 */
package com.teltario.calendar.animationicon.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ServiceHandler extends Handler {

	final LooperService	service;

	public ServiceHandler (LooperService service, Looper looper) {

		super(looper);
		this.service = service;
	}

	/** {@inheritDoc} */
	@Override
	public void handleMessage (Message msg) {

		try {
			// The finally block keeps the counter balanced even when handling throws.
			PendingRequests.activeRequests.incrementAndGet();
			service.onHandleIntent((Intent) msg.obj);
			if (service.stopSelfAfterHandling)
				service.stopSelf(msg.arg1);
		}
		finally {
			PendingRequests.activeRequests.decrementAndGet();
		}
	}
}
