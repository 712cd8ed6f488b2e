package com.teltario.provider;

import android.net.Uri;

public final class SocialNetworkContract$Users extends SocialNetworkContract$SocialNetworkData
  implements SocialNetworkContract$UsersColumns
{
  public static final Uri CONTENT_URI = Uri.withAppendedPath(SocialNetworkContract.AUTHORITY_URI, "users");
  /**
   * COLLATE NOCASE sorts names without regard to letter case.
   */
  public static final String DEFAULT_SORT_ORDER = "user_name COLLATE NOCASE ASC";
  /**
   * Nested under the users URI, so the path ends in "users/detail_info".
   */
  public static final Uri DETAIL_CONTENT_URI = Uri.withAppendedPath(CONTENT_URI, "detail_info");
}
