package com.teltario.socialnetwork.constants;

/**
 * Relative thumbnail folders; every path begins with THUMBNAIL, so moving it moves them all.
 */
public class SocialNetworkImagePath {

	public static final String THUMBNAIL = "/.thumbnails";
	// Avatar is a kind of head image
	public static final String USER_AVATOR = THUMBNAIL + "/user/avator";

	// recent photos of a user
	public static final String USER_RECENT_PHOTO = THUMBNAIL + "/user/recentphoto";
	
	// cover image of a user
	public static final String USER_COVER = THUMBNAIL + "/user/cover";
	
	public static final String USER = THUMBNAIL + "/user";
	
	/**
	 * the root path of album
	 */
	public static final String ALBUM = THUMBNAIL + "/album";
	
	/**
	 * the root path for stream item
	 */
	public static final String STREAMITEM = THUMBNAIL + "/streamitem";
	/**
	 * the root path for photo
	 */
	public static final String PHOTO = THUMBNAIL + "/media" + "/photo";
	/**
	 * the root path for video
	 */
	public static final String VIDEO = THUMBNAIL + "/media" + "/video";
}
