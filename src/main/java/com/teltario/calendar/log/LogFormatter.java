package com.teltario.calendar.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter{
	
	/**
	 * Format is year-month-day with a 12-hour clock and no AM/PM. The shared SimpleDateFormat is
	 * not thread-safe.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS");

	@Override
	public String format(LogRecord record) {
		Date date = new Date(record.getMillis());
		 StringBuilder sb = new StringBuilder().append(dateFormat.format(date)).append(" [").
			 append(record.getLevel().toString().charAt(0)).
			 append("] ").
			 append(formatMessage(record)).append("\n");
		 return sb.toString();
	}
	
}
