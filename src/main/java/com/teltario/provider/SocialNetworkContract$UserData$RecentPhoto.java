package com.teltario.provider;

import android.net.Uri;

public final class SocialNetworkContract$UserData$RecentPhoto
{
  /**
   * Resolves under the user data URI, so the path ends in "user_data/recent_photo".
   */
  public static final Uri CONTENT_RECENTPHOTO_URI = Uri.withAppendedPath(SocialNetworkContract$UserData.CONTENT_URI, "recent_photo");
  public static final String CONTENT_TYPE = "recent_photo";
  /**
   * Same columns as DATA1 and DATA2 of the user data table.
   */
  public static final String RECENT_PHOTO = "usd_data1";
  public static final String RECENT_PHOTO_URL = "usd_data2";
}
