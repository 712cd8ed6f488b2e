package com.teltario.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SocialNetworkContract$UserData
  implements BaseColumns, SocialNetworkContract$UserDataColumns
{
  /**
   * Every user data URI, including recent photos, is built from this path under the provider
   * authority.
   */
  public static final Uri CONTENT_URI = Uri.withAppendedPath(SocialNetworkContract.AUTHORITY_URI, "user_data");
  /**
   * Ascending by row id, so rows come back in insertion-id order.
   */
  public static final String DEFAULT_SORT_ORDER = "_id ASC";
}
