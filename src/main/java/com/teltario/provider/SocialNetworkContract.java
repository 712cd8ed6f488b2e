package com.teltario.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract of the social-network host's content provider: its authority and the URIs and
 * columns of its tables. The host owns the provider; the authority is the one this SDK uses.
 */
public final class SocialNetworkContract
{
	/**
	 * AUTHORITY_URI and every table URI below are built from this string when the class loads, so
	 * they all change together.
	 */
	public static final String AUTHORITY = "com.teltario.provider.socialnetwork";
	/**
	 * Every table URI is a path under this one.
	 */
	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

	/**
	 * Base of the tables whose rows carry a row id.
	 */
	public static abstract class SocialNetworkData implements BaseColumns
	{
	}

	/**
	 * Media rows take their column names from MediaColumns and the row id from BaseColumns through
	 * SocialNetworkData.
	 */
	public static final class Media extends SocialNetworkData implements MediaColumns
	{
		/**
		 * The deprecated Photos class points at this same URI, so both names reach one table.
		 */
		public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "media");
	}

	/**
	 * Users implements UsersColumns only. The rows that point back to a user through RAW_USER_ID
	 * are in the user data table.
	 */
	public static final class Users extends SocialNetworkData
	  implements SocialNetworkContract.UsersColumns
	{
	  /**
	   * DEFAULT_SORT_ORDER below spells user_name literally, so it must stay equal to USER_NAME.
	   */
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

	/**
	 * The DATA1 to DATA5 columns carry a "usd_" prefix, which keeps them apart from the "us_" columns
	 * of the users table.
	 */
	public abstract interface UserDataColumns
	{
	  public static final String DATA1 = "usd_data1";
	  public static final String DATA2 = "usd_data2";
	  public static final String DATA3 = "usd_data3";
	  public static final String DATA4 = "usd_data4";
	  public static final String DATA5 = "usd_data5";
	  /**
	   * DATA_TYPE and DIRTY carry no prefix. DIRTY has the same name, "dirty", in the album and
	   * media tables.
	   */
	  public static final String DATA_TYPE = "data_type";
	  public static final String DIRTY = "dirty";
	  /**
	   * Row id of the user this data row belongs to.
	   */
	  public static final String RAW_USER_ID = "raw_user_id";
	}

	/**
	 * Column names for user rows. Each provider reuses the generic us_dataN slots with its own
	 * meaning, so the same column holds different data depending on the source.
	 */
	public interface  UsersColumns
	{
		/**
		 * These columns have names of their own, so no provider alias below maps onto them.
		 */
		public static final String USER_ID = "user_id";
		public static final String USER_NAME = "user_name";
		public static final String GENDER = "gender";
		public static final String RELATION = "relation";
		public static final String CURRENTLOC = "current_loc";
		public static final String BIRTHDAY = "birthday";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_CATEGORY = "us_data3";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_DESCRIPTION = "us_data4";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_ABOUT_MESSAGE ="us_data1";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_ACTIVITIES ="us_data2";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_INTERESTS ="us_data6";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_PRIVACY ="us_data7";
		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_EMAIL ="us_data5";
		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_RELATIONSHIP_STATUS ="us_data8";
		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_HOMETOWN ="us_data9";
		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR FACEBOOK ONLY</b>
		 *
		 */
		public static final String FB_FANS_COUNT ="us_data10";
		/*
		 * for facebook group
		 */
		public static final String FB_MEMBERS_COUNT ="us_data11";

		/**
		 * for edit facebook partner information
		 *
		 */
		public static final String FB_PARTNER_ID ="us_data12";

		//special data for picasa
		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR PICASA ONLY</b>
		 *
		 */
		public static final String PS_ACCOUNT_ID ="us_data15";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR PERSONKEEPER ONLY</b>
		 *
		 */
		public static final String PK_AVATOR = "us_data1";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR PERSONKEEPER ONLY</b>
		 *
		 */
		public static final String PK_FANS_COUNT = "us_data2";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR PERSONKEEPER ONLY</b>
		 *
		 */
		public static final String PK_FRIENDS_COUNT = "us_data3";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR PERSONKEEPER ONLY</b>
		 *
		 */
		public static final String PK_KARMA = "us_data4";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR TWITTER ONLY</b>
		 *
		 */
		public static final String TW_IDOL_COUNT = "us_data1";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR TWITTER ONLY</b>
		 *
		 */
		public static final String TW_FAVORITE_COUNT = "us_data3";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR TWITTER ONLY</b>
		 *
		 */
		public static final String TW_FAN_COUNT = "us_data2";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR TINY GPS ONLY</b>
		 *
		 */
		public static final String TT_DESCRIPTION = "us_data1";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR TINY GPS ONLY</b>
		 *
		 */
		public static final String TT_FOLLOWING_COUNT = "us_data3";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR TINY GPS ONLY</b>
		 *
		 */
		public static final String TT_FOLLOWER_COUNT = "us_data2";

		/**
		 * <P>Type: TEXT</P>
		 *<b>FOR TINY GPS ONLY</b>
		 */
		@Deprecated
		public static final String TT_WEBSITE_URL = "us_data10";
		//end for tinygps

		/**
		 * <P>Type: TEXT</P>
		 *<b>FOR RENREN ONLY</b>
		 */
		public static final String RR_EMPLOYMENT = "us_data1";
		/**
		 * The RR_ names take us_data2 to us_data5, the same slots that the FB_, PK_, TW_ and TT_
		 * names use. For example, RR_HOMETOWN and FB_EMAIL are one column.
		 */
		public static final String RR_EDUCATION = "us_data2";
		public static final String RR_GROUP = "us_data3";
		public static final String RR_INTERESTS = "us_data4";
		public static final String RR_HOMETOWN = "us_data5";


		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR Sina weibo ONLY</b>
		 *
		 */
		public static final String SW_INTRODUCTION = "us_data1";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR Sina weibo ONLY</b>
		 *
		 */
		public static final String SW_FOLLOWER_COUNT = "us_data2";

		/**
		 * <P>Type: INTEGER</P>
		 *
		 *<b>FOR Sina weibo ONLY</b>
		 *
		 */
		public static final String SW_FOLLOWING_COUNT = "us_data3";

		/**
		 * <P>Type: TEXT</P>
		 *
		 *<b>FOR LINKEDIN ONLY</b>
		 *
		 */
		public static final String LN_EDUCATIONS = "us_data1";

		/**
		 * The LN_ names use us_data1 to us_data9 and overlap every other provider's slots.
		 * LN_FOLLOWERS_COUNT and FB_HOMETOWN are both us_data9, and LN_DESCRIPTION and
		 * FB_RELATIONSHIP_STATUS are both us_data8.
		 */
		public static final String LN_HEADLINE = "us_data2";

		public static final String LN_INDUSTRY = "us_data3";

		public static final String LN_INTERESTS = "us_data4";

		public static final String LN_SKILLS = "us_data5";

		/**
		 * LN_MEMBERS_COUNT uses us_data6 and LN_FRIENDS_COUNT uses us_data7, so the suffixes do not
		 * follow the declaration order.
		 */
		public static final String LN_FRIENDS_COUNT = "us_data7";

		public static final String LN_MEMBERS_COUNT = "us_data6";

		public static final String LN_DESCRIPTION = "us_data8";

		public static final String LN_FOLLOWERS_COUNT = "us_data9";

		/**
		 * Generic slots behind every provider-specific name above; adding a provider means picking
		 * from these, not adding columns.
		 */
		public static final String DATA1 = "us_data1";
		public static final String DATA2 = "us_data2";
		public static final String DATA3 = "us_data3";
		public static final String DATA4 = "us_data4";
		public static final String DATA5 = "us_data5";
		public static final String DATA6 = "us_data6";
		public static final String DATA7 = "us_data7";
		public static final String DATA8 = "us_data8";
		public static final String DATA9 = "us_data9";
		public static final String DATA10 = "us_data10";
		public static final String DATA11 = "us_data11";
		public static final String DATA12 = "us_data12";
		/**
		 * No named alias maps onto us_data13 or us_data14. us_data15 is PS_ACCOUNT_ID, and
		 * us_data10 is both FB_FANS_COUNT and the deprecated TT_WEBSITE_URL.
		 */
		public static final String DATA13 = "us_data13";
		public static final String DATA14 = "us_data14";
		public static final String DATA15 = "us_data15";
	}

	/**
	 * Column names for album rows. Several constants share one physical column, so values written
	 * under one name are read back under every alias.
	 */
	public interface  AlbumsColumns
	{
		public static final String COVER = "cover";
		public static final String ALBUM_ID = "album_id";
		public static final String ALBUM_NAME = "album_name";
		public static final String COVER_URL = "cover_url";
		/**
		 * AUTHOR_ID has the same name, author_id, in the media table, so a query that spans both
		 * tables must qualify it.
		 */
		public static final String AUTHOR_ID = "author_id";
		public static final String DESCRIPTION = "description";
		public static final String LOCATION = "location";
		public static final String LINK = "link";
		public static final String CREATED_TIME_STAMP = "created_time";
		public static final String MODIFIED_TIME_STAMP = "modified_time";
		/**
		 * PHOTO_COUNT and MEDIA_COUNT are one column, so code still reading PHOTO_COUNT sees every
		 * MEDIA_COUNT write.
		 */
		@Deprecated
		public static final String PHOTO_COUNT = "media_count";
		public static final String MEDIA_COUNT = "media_count";
		public static final String DIRTY = "dirty";

		// MIME type of the cover.
		public static final String COVER_MIMETYPE = "cover_mimetype";

		//special data for specific social service provider
		/**
		 * <P>Type: INTEGER</P>
		 * 
		 * <b>FOR PICASA ONLY</b>
		 */
		public static final String PS_ALBUM_TYPE = "al_data1";

		/**
		 * Shares al_data1 with PS_ALBUM_TYPE and DATA1, so a row holds only one provider's meaning in
		 * this column.
		 */
		public static final String RR_HAS_PASSWORD = "al_data1";

		/**
		 * RR_VISIBILITY is al_data2, the same column as DATA2.
		 */
		public static final String RR_VISIBILITY = "al_data2";

		/**
		 * Generic slots that the provider-specific names above map onto; keep the two sets in step
		 * when renaming.
		 */
		public static final String DATA1 = "al_data1";
		/**
		 * No named alias maps onto al_data3 to al_data5.
		 */
		public static final String DATA2 = "al_data2";
		public static final String DATA3 = "al_data3";
		public static final String DATA4 = "al_data4";
		public static final String DATA5 = "al_data5";
	}

	/**
	 * UserData implements BaseColumns directly instead of extending SocialNetworkData. Either way
	 * it gets the _id column that DEFAULT_SORT_ORDER sorts on.
	 */
	public static final class UserData
	  implements BaseColumns, SocialNetworkContract.UserDataColumns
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

		/**
		 * RecentPhoto has no columns of its own: it names a path and two user data columns.
		 */
		public static final class RecentPhoto
		{
		  /**
		   * Resolves under the user data URI, so the path ends in "user_data/recent_photo".
		   */
		  public static final Uri CONTENT_RECENTPHOTO_URI = Uri.withAppendedPath(UserData.CONTENT_URI, "recent_photo");
		  /**
		   * This value is also the last path segment of CONTENT_RECENTPHOTO_URI.
		   */
		  public static final String CONTENT_TYPE = "recent_photo";
		  /**
		   * Same columns as DATA1 and DATA2 of the user data table.
		   */
		  public static final String RECENT_PHOTO = "usd_data1";
		  public static final String RECENT_PHOTO_URL = "usd_data2";
		}
	}

	/**
	 * Column names for media rows. Many provider-prefixed names are aliases of one generic column, so
	 * they never hold separate values.
	 */
	public interface  MediaColumns
	{
		//these are generic merge column for photo column name
		public static final String MEDIA_ID = "media_id";
		public static final String MEDIA_NAME = "media_name";
		public static final String MEDIA_URL = "media_url";

		/**
		 * The deprecated PHOTO_ names are the same strings as the MEDIA_ names, so either name
		 * reads and writes the same column.
		 */
		@Deprecated
		public static final String PHOTO_ID = "media_id";
		@Deprecated
		public static final String PHOTO_NAME = "media_name";
		@Deprecated
		public static final String PHOTO_URL = "media_url";

		/**
		 * <P>Type: INTEGER</P>
		 */
		public static final String ALBUM_INDEX = "album_index";

		/**
		 * <P>Type: TEXT</P>
		 */
		public static final String THUMBNAIL_URL = "thumbnail_url";

		/**
		 * <P>Type: BYTES</P>
		 */
		public static final String THUMBNAIL_DATA = "thumbnail_data";

		/**
		 * <P>Type: INTEGER</P>
		 */
		public static final String RAW_ALBUM_ID = "raw_album_id";

		public static final String AUTHOR_ID = "author_id";
		/**
		 * These timestamp names differ from the album ones ("created_time", "modified_time"), so a
		 * shared projection cannot use one string for both tables.
		 */
		public static final String CREATED_TIME_STAMP = "created_time_stamp";
		public static final String MODIFIED_TIME_STAMP = "modified_time_stamp";
		/**
		 * <P>Type: TEXT</P>
		 */
		public static final String WIDTH = "width";
		public static final String HEIGHT = "height";
		/**
		 * The deprecated FB_, FK_, PS_ and RR_ comment count names below all resolve to this one
		 * column. Likewise the deprecated width and height names resolve to width and height.
		 */
		public static final String COMMENTS_COUNT = "comments_count";

		public static final String DIRTY = "dirty";

		public static final String MEDIA_MIMETYPE = "media_mimetype";

		@Deprecated
		public static final String FB_WIDTH = "width";

		@Deprecated
		public static final String FB_HEIGHT = "height";

		/**
		 * <P>Type: INTEGER</P>
		 */
		@Deprecated
		public static final String FB_COMMENTS_COUNT = "comments_count";

		/**
		 * Shares ph_data1 with PS_AWESOME_ID and DATA1; a row carries only one provider's value here.
		 */
		public static final String FB_LIKE = "ph_data1";

		/**
		 * <P>Type: INTEGER</P>
		 */
		public static final String FB_LIKE_COUNT = "ph_data3";

		/**
		 * <P>Type: INTEGER</P>
		 */
		public static final String FB_OBJECT_ID = "ph_data7";

		/**
		 * <P>Type: TEXT</P>
		 */
		@Deprecated
		public static final String FK_WIDTH = "width";

		/**
		 * <P>Type: TEXT</P>
		 */
		@Deprecated
		public static final String FK_HEIGHT = "height";

		/**
		 * <P>Type: INTEGER</P>
		 */
		@Deprecated
		public static final String FK_COMMENTS_COUNT = "comments_count";
		//special data for picasa
		public static final String PS_AWESOME_ID = "ph_data1";

		/**
		 * <P>Type: TEXT</P>
		 */
		@Deprecated
		public static final String PS_WIDTH = "width";

		/**
		 * <P>Type: TEXT</P>
		 */
		@Deprecated
		public static final String PS_HEIGHT = "height";

		/**
		 * <P>Type: TEXT</P>
		 */
		@Deprecated
		public static final String PS_COMMENTS_COUNT = "comments_count";

		/**
		 * <P>Type: TEXT</P>
		 */
		@Deprecated
		public static final String RR_COMMENTS_COUNT = "comments_count";

		/**
		 * IS_RECENT_PHOTO is ph_data10, the same column as DATA10.
		 */
		@Deprecated
		public static final String IS_RECENT_PHOTO = "ph_data10";

		/**
		 * CAN_COMMENT, CAN_LIKE and MEDIA_TYPE are named columns, not ph_dataN slots.
		 */
		public static final String CAN_COMMENT = "can_comment";

		public static final String CAN_LIKE = "can_like";

		public static final String MEDIA_TYPE = "media_type";

		//dataX type should only exposed to the specific social network provider and
		//should not be referenced directly by code on upper layer
		public static final String DATA1 = "ph_data1";
		/**
		 * Of these slots, ph_data1, ph_data3, ph_data7 and ph_data10 have named aliases above.
		 * ph_data2, ph_data4 to ph_data6, ph_data8 and ph_data9 have none.
		 */
		public static final String DATA2 = "ph_data2";
		public static final String DATA3 = "ph_data3";
		public static final String DATA4 = "ph_data4";
		public static final String DATA5 = "ph_data5";
		public static final String DATA6 = "ph_data6";
		public static final String DATA7 = "ph_data7";
		public static final String DATA8 = "ph_data8";
		public static final String DATA9 = "ph_data9";
		public static final String DATA10 = "ph_data10";

	}

	/**
	 * Photos is a deprecated alias of Media, with the same columns and the same CONTENT_URI.
	 */
	@Deprecated
	public static final class Photos extends SocialNetworkData implements SocialNetworkContract.MediaColumns  {

			public static final Uri CONTENT_URI = Media.CONTENT_URI;
			/**
			 * Appending "detail_info" gives a sub-path under the media URI, not a separate table URI.
			 */
			public static final Uri DETAIL_CONTENT_URI = Uri.withAppendedPath(Photos.CONTENT_URI, "detail_info");

			/**
			 * The default sort order for this table
			 */
			public static final String DEFAULT_SORT_ORDER = "_id ASC";
		}
}
