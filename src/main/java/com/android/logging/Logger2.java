/*
 * Static logging helpers that shorten the tag, check Log.isLoggable, and only then format the
 * message with String.format, so disabled levels cost no formatting. Each level method returns the
 * Log call's result, or 0 when skipped. wtf skips the check. cleanUpMimeDate strips GMT from a
 * trailing numeric zone offset.
 */
package com.android.logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.MissingFormatArgumentException;
import java.util.regex.Pattern;

public class Logger2
{
  /**
   * Matches GMT followed by a signed four-digit offset at the end of the string.
   */
  private static final Pattern DATE_CLEANUP_PATTERN_WRONG_TIMEZONE = Pattern.compile("GMT([-+]\\d{4})$");

  private static Boolean forceLoggable = null;

  public String getDefaultTag()
  {
    return "AsusEmail";
  }

  static void setForceLoggable(boolean b)
  {
    forceLoggable = Boolean.valueOf(b);
  }

  public static boolean isDebugBuild()
  {
    return false;
  }

  public static boolean isLoggable(String tag, int level)
  {
    // Levels below 2 (VERBOSE) are always rejected; otherwise Log.isLoggable decides per tag.
    return (2 <= level) && (Log.isLoggable(tag, level));
  }

  public static String truncateTag(String tag)
  {
    // A null tag falls back to the default, and tags over 20 characters are cut, keeping them
    // under the 23-character limit that Log.isLoggable enforces on older platform releases.
    if (tag == null)
    {
      tag = "AsusEmail";
    }
    else if (tag.length() > 20)
    {
      tag = tag.substring(0, 20);
    }
    return tag;
  }

  private static String formatMessage(String msg, Object... args)
  {
    if (TextUtils.isEmpty(msg))
    {
      msg = "";
    }
    else
    {
      // With no arguments the message is used as is, so a literal % is never parsed.
      if ((args != null) && (args.length != 0))
      {
        try
        {
          msg = String.format(msg, args);
        }
        catch (MissingFormatArgumentException e)
        {
          msg +=  " (WARNING: missing arguments)";
        }
      }
    }

    return msg;
  }

  public static int verbose(String tag, String msg, Object... args)
  {
    tag = truncateTag(tag);
    return isLoggable(tag, 2) ? Log.v(tag, formatMessage(msg, args)) : 0;
  }

  public static int debug(String tag, String msg, Object... args)
  {
    tag = truncateTag(tag);
    return isLoggable(tag, 3) ? Log.d(tag, formatMessage(msg, args)) : 0;
  }

  public static int info(String tag, String msg, Object... args)
  {
    tag = truncateTag(tag);
    return isLoggable(tag, 4) ? Log.i(tag, formatMessage(msg, args)) : 0;
  }

  public static int warn(String tag, String msg, Object... args)
  {
    tag = truncateTag(tag);
    return isLoggable(tag, 5) ? Log.w(tag, formatMessage(msg, args)) : 0;
  }

  public static int error(String tag, String msg, Object... args)
  {
    tag = truncateTag(tag);
    return isLoggable(tag, 6) ? Log.e(tag, formatMessage(msg, args)) : 0;
  }

  public static int errorWithThrowable(String tag, Throwable tr, String msg, Object... args)
  {
    tag = truncateTag(tag);
    return isLoggable(tag, 6) ? Log.e(tag, formatMessage(msg, args), tr) : 0;
  }

  /**
   * What a Terrible Failure: report an exception that should never happen.
   */
  public static int wtf(String tag, String msg, Object... args) {
    tag = truncateTag(tag);
    // Passes a new Error so the log carries the caller's stack trace.
    return Log.wtf(tag, formatMessage(msg, args), new Error());
  }

  public static String cleanUpMimeDate(String date)
  {
    if (!TextUtils.isEmpty(date))
    {
      // Keeps only the captured offset; for example, Mon 1 Jan GMT+0800 becomes Mon 1 Jan +0800.
      date = DATE_CLEANUP_PATTERN_WRONG_TIMEZONE.matcher(date).replaceFirst("$1");
    }

    return date;
  }
}
