/*
 * Runs on the log thread: buffers one INFO record, then writes the buffer only once it holds 50
 * records.
 */
package com.teltario.calendar.log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

final class LogMessageTask implements Runnable {
	final String msg;

	LogMessageTask(String message) {
		msg = message;
	}

	public void run() {
		LogHelper.buffer.add(new LogRecord(Level.INFO, msg));
		LogHelper.flushBuffer(false);
	}
}
