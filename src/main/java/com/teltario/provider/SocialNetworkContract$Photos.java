package com.teltario.provider;

import android.net.Uri;

@Deprecated
public final class  SocialNetworkContract$Photos extends SocialNetworkContract$SocialNetworkData implements SocialNetworkContract$MediaColumns  {

		public static final Uri CONTENT_URI = SocialNetworkContract$Media.CONTENT_URI;
		/**
		 * Appending "detail_info" gives a sub-path under the media URI, not a separate table URI.
		 */
		public static final Uri DETAIL_CONTENT_URI = Uri.withAppendedPath(SocialNetworkContract$Photos.CONTENT_URI, "detail_info");

		/**
		 * The default sort order for this table
		 */
		public static final String DEFAULT_SORT_ORDER = "_id ASC";
	}
