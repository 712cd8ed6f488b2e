package com.teltario.provider;

/**
 * Column names for media rows. Many provider-prefixed names are aliases of one generic column, so
 * they never hold separate values.
 */
public interface  SocialNetworkContract$MediaColumns
{
	//these are generic merge column for photo column name
	public static final String MEDIA_ID = "media_id";
	public static final String MEDIA_NAME = "media_name";
	public static final String MEDIA_URL = "media_url";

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

	@Deprecated
	public static final String IS_RECENT_PHOTO = "ph_data10";

	public static final String CAN_COMMENT = "can_comment";

	public static final String CAN_LIKE = "can_like";

	public static final String MEDIA_TYPE = "media_type";

	//dataX type should only exposed to the specific social network provider and
	//should not be referenced directly by code on upper layer
	public static final String DATA1 = "ph_data1";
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
