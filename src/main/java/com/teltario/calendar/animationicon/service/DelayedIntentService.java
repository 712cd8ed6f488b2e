/*
 * Debounces start requests: each new intent cancels any queued one and is handled after
 * delayMillis, so a burst within one second yields one run with the latest intent.
 */
package com.teltario.calendar.animationicon.service;

import android.content.Intent;
import android.os.Message;

public abstract class DelayedIntentService extends LooperService {

	// Amount of delay between a intent and actual handling
	protected int	delayMillis	= 1000;

	public DelayedIntentService (String name) {

		super(name);
	}

	/** {@inheritDoc} */
	@Override
	public void onStart (Intent intent, int startId) {

		if (intent != null) {
			Message msg = serviceHandler.obtainMessage();
			msg.what = 1;
			msg.arg1 = startId;
			msg.obj = intent;

			serviceHandler.removeMessages(1);
			serviceHandler.sendMessageDelayed(msg, delayMillis);
		}
	}
}
