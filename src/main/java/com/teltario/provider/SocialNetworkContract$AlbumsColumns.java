package com.teltario.provider;

/**
 * Column names for album rows. Several constants share one physical column, so values written
 * under one name are read back under every alias.
 */
public interface  SocialNetworkContract$AlbumsColumns
{
	public static final String COVER = "cover";
	public static final String ALBUM_ID = "album_id";
	public static final String ALBUM_NAME = "album_name";
	public static final String COVER_URL = "cover_url";
	public static final String AUTHOR_ID = "author_id";
	public static final String DESCRIPTION = "description";
	public static final String LOCATION = "location";
	public static final String LINK = "link";
	public static final String CREATED_TIME_STAMP = "created_time";
	public static final String MODIFIED_TIME_STAMP = "modified_time";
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

	public static final String RR_VISIBILITY = "al_data2";

	/**
	 * Generic slots that the provider-specific names above map onto; keep the two sets in step
	 * when renaming.
	 */
	public static final String DATA1 = "al_data1";
	public static final String DATA2 = "al_data2";
	public static final String DATA3 = "al_data3";
	public static final String DATA4 = "al_data4";
	public static final String DATA5 = "al_data5";
}
