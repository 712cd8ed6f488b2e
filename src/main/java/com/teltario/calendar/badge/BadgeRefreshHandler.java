package com.teltario.calendar.badge;

import android.os.Handler;
import android.os.Message;

/*
 * This handler receives badge update requests from BadgeUpdateReceiver,
 * which limits how often the update service is started.
 */
final class BadgeRefreshHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Stamped first, so the receiver's 30-second window counts from this start.
			BadgeUpdateReceiver.lastUpdateMillis = System.currentTimeMillis();
			BadgeUpdateReceiver.startUpdateService();
		}
}
