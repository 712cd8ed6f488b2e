/*
 * Writes tagged messages to log4j loggers that are configured to append to a size-limited file.
 * init_Log4jconfig sets up the file appender and should run before logging, so that output goes to
 * that file. The public overloads pick a level and a logger name, defaulting to "Exchange_Log" and
 * DEBUG. They all funnel into two private methods, one with a Throwable and one without. Those
 * methods build a "[tag] message" string, dispatch on the level, and report any logger failure to
 * Android's Log instead.
 */
package com.android.emailcommon.utility;

import android.util.Log;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FileLogger {

    private static final String EXCHANGE_LOG4J = "Exchange_Log";

    private FileLogger() {
    }

    /**
     * str is the log file path, and the DEBUG root level lets all four levels through. A
     * NoSuchMethodError from configure is printed and swallowed, so logging may stay unconfigured.
     */
    public static void init_Log4jconfig(String str) throws Throwable {
        LogConfigurator configurator = new LogConfigurator();
        configurator.setFileName(str);
        configurator.setRootLevel(Level.DEBUG);
        // max file size = 2M
        configurator.setMaxFileSize(2048000);
        // One backup file is kept when the 2,048,000-byte limit rolls the log over.
        configurator.setMaxBackupSize(1);
        // Each line holds the level padded to five characters, a timestamp, the last part of the
        // logger name and the message.
        configurator.setFilePattern("[%-5p::%d{yyyy-MM-dd HH:mm:ss}::%c{1}] - %m%n\r\n");
        // Output goes only to the file, not also to logcat.
        configurator.setUseLogCatAppender(false);
        try {
            configurator.configure();
        } catch (java.lang.NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing, so log4j appenders stay open.
     */
    public static void close() {

    }

    public static void log(Throwable tr) {
        log(tr, "[Throwable] ", "Stack trace follows...", Level.DEBUG, EXCHANGE_LOG4J);
    }

    public static void log(Throwable tr, String tag, String msg, String log4jName) {
        log(tr, tag, msg, Level.DEBUG, log4jName);
    }

    public static void logWarn(Throwable tr, String tag, String msg, String log4jName) {
        log(tr, tag, msg, Level.WARN, log4jName);
    }

    public static void logError(Throwable tr, String tag, String msg, String log4jName) {
        log(tr, tag, msg, Level.ERROR, log4jName);
    }

    public static void logInfo(Throwable tr, String tag, String msg, String log4jName) {
        log(tr, tag, msg, Level.INFO, log4jName);
    }

    public static void log(String tag, String msg) {
        log(tag, msg, Level.DEBUG, EXCHANGE_LOG4J);
    }

    public static void log(String tag, String msg, String log4jName) {
        log(tag, msg, Level.DEBUG, log4jName);
    }

    public static void logWarn(String tag, String msg, String log4jName) {
        log(tag, msg, Level.WARN, log4jName);
    }

    public static void logError(String tag, String msg, String log4jName) {
        log(tag, msg, Level.ERROR, log4jName);
    }

    public static void logInfo(String tag, String msg, String log4jName) {
        log(tag, msg, Level.INFO, log4jName);
    }

    /**
     * Levels are compared by identity against the log4j constants, and any level other than WARN,
     * ERROR or INFO is written as debug.
     */
    private static void log(Throwable tr, String tag, String msg, Level level, String log4jName) {
        Logger logger = Logger.getLogger(log4jName);
        String msgStr = getFullMsg(tag, msg);
        try {
            if (level == Level.WARN)
                logger.warn(msgStr, tr);
            else if (level == Level.ERROR)
                logger.error(msgStr, tr);
            else if (level == Level.INFO)
                logger.info(msgStr, tr);
            else
                logger.debug(msgStr, tr);
        } catch (Exception e) {
            // A failure inside log4j is reported to logcat at error level, with the composed
            // message prefixed and the exception attached.
            msgStr = "Message: " + msgStr;
            Log.e("Log4j Exception", msgStr, e);
        }
    }

    private static void log(String tag, String msg, Level level, String log4jName) {
        Logger logger = Logger.getLogger(log4jName);
        String msgStr = getFullMsg(tag, msg);
        try {
            if (level == Level.WARN)
                logger.warn(msgStr);
            else if (level == Level.ERROR)
                logger.error(msgStr);
            else if (level == Level.INFO)
                logger.info(msgStr);
            else
                logger.debug(msgStr);
        } catch (Exception e) {
            msgStr = "Message: " + msgStr;
            Log.e("Log4j Exception", msgStr, e);
        }
    }

    /**
     * With tag "Sync" and msg "start" this gives "[Sync] start". A null tag gives "[NoTag] start",
     * and a null msg becomes the text "null" through string concatenation.
     */
    private static String getFullMsg(String tag, String msg) {
        String fullmsg = "";
        if (tag != null) {
            fullmsg += "[" + tag + "] ";
        } else {
            fullmsg += "[NoTag] ";
        }
        fullmsg += msg;
        return fullmsg;
    }
}
