/*
 * Validates a bitmask of requested social network sources against a per-API policy before an API
 * call. A static initializer fills API_MAP, keyed by the API name constants, with an API_DETAIL
 * holding an allowed-source mask and two flags. checkSource looks the API up and runs the request
 * through a range check, then the SKU check against SocialNetworkSource.SKU_DISABLE_SOURCES, then
 * either the mask check alone or the one-source check followed by the mask check. The first step
 * that fails decides the error code, and getErrorMessage supplies the text placed in the returned
 * CheckResult. All state is static and is set up once when the class loads.
 */
package com.teltario.socialnetwork;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

import java.util.HashMap;

public class SourceCheckManager {
	/**
	 * Policy for one API: the bitmask of sources it accepts and how requests naming several
	 * sources are treated.
	 */
	static class API_DETAIL {
		/**
		 * Bitmask of permitted sources; checkSourceAccept inverts it to find the forbidden ones.
		 */
		int mSources;
		/**
		 * When true, checkSource skips the one-source rule and applies only the mask check; only
		 * UPDATE_MYPROFILE sets it.
		 */
		boolean mAllowALL;
		/**
		 * When true and mAllowALL is false, a request must have exactly one bit set or it fails
		 * with 917505.
		 */
		boolean mOnlyOne;

		API_DETAIL(int sources, boolean allowALL, boolean onlyOne) {
			mSources = sources;
			mAllowALL = allowALL;
			mOnlyOne = onlyOne;
		}
	}

	/**
	 * The outcome of checkSource: whether the sources are legal for the API, with an error code
	 * (0 when legal) and its message.
	 */
	public static class CheckResult {
		private final boolean mIsLegal;
		private final int mErrorCode;
		private final String mErrorMessage;

		/**
		 * checkSource pairs true only with code 0 and false only with a non-zero code.
		 */
		CheckResult(boolean isLegal, int errorCode, String errorMessage) {
			mIsLegal = isLegal;
			mErrorCode = errorCode;
			mErrorMessage = errorMessage;
		}

		public boolean getIsLegal() {
			return mIsLegal;
		}

		public int getErrorCode() {
			return mErrorCode;
		}

		public String getErrorMessage() {
			return mErrorMessage;
		}
	}

	public static final boolean LEGAL = true;
	public static final boolean ILLEGAL = false;

	/**
	 * API names used as keys into API_MAP; each string equals its constant name, and every one of
	 * them is registered in the static block below.
	 */
	public static final String LOGIN = "LOGIN";
	public static final String LOGOUT = "LOGOUT";
	public static final String ISLOGIN = "ISLOGIN";
	public static final String CURRENTLOGIN = "CURRENTLOGIN";
	public static final String UPDATE_MYPROFILE = "UPDATE_MYPROFILE";
	public static final String UPDATE_MYWALL = "UPDATE_MYWALL";
	public static final String UPDATE_NEWSFEED = "UPDATE_NEWSFEED";
	public static final String UPDATE_MYLIKESTREAM = "UPDATE_MYLIKESTREAM";
	public static final String UPDATE_FRIENDWALL = "UPDATE_FRIENDWALL";
	public static final String POST_PICTURE = "POST_PICTURE";
	public static final String POST_LINK = "POST_LINK";
	public static final String POST_MESSAGE = "POST_MESSAGE";
	public static final String UPDATE_NOTIFICATIONS = "UPDATE_NOTIFICATIONS";
	public static final String UPDATE_FRIENDLIST = "UPDATE_FRIENDLIST";
	public static final String UPDATE_FRIENDSTREAM = "UPDATE_FRIENDSTREAM";
	public static final String POST_LIKESTREAM = "POST_LIKESTREAM";
	public static final String UPDATE_LIKEPOSTLIST = "UPDATE_LIKEPOSTLIST";
	public static final String UPDATE_LIKE_PHOTO_LIST = "UPDATE_LIKE_PHOTO_LIST";
	public static final String UPDATE_GROUP_AND_PAGE_LIST = "UPDATE_GROUP_AND_PAGE_LIST";
	public static final String UPDATE_FOLLOWING_AND_FOLLOWER_LIST = "UPDATE_FOLLOWING_AND_FOLLOWER_LIST";
	public static final String UPDATE_USERALBUMS = "UPDATE_USERALBUMS";
	public static final String UPDATE_ALBUM = "UPDATE_ALBUM";
	public static final String UPDATE_PHOTOS = "UPDATE_PHOTOS";
	public static final String NEARPLACES = "NEARPLACES";
	public static final String CHECKIN = "CHECKIN";
	public static final String UPDATE_STREAM_COMMENTS = "UPDATE_STREAM_COMMENTS";
	public static final String UPDATE_PHOTO_COMMENTS = "UPDATE_PHOTO_COMMENTS";
	public static final String ADD_STREAM_COMMENT = "ADD_STREAM_COMMENT";
	public static final String ADD_COMMENT_REPLY = "ADD_COMMENT_REPLY";
	public static final String ADD_PHOTO_COMMENT = "ADD_PHOTO_COMMENT";

	public static final String LIKE_COMMENT = "LIKE_COMMENT";
	public static final String LIKE_PHOTO = "LIKE_PHOTO";
	public static final String LIKE_MEDIA = "LIKE_MEDIA";
	public static final String UPDATE_EVENT = "UPDATE_EVENT";
	public static final String UPDATE_FUNFACT = "UPDATE_FUNFACT";
	public static final String RETWEET = "RETWEET";
	public static final String MUTEPLURK = "MUTEPLURK";
	public static final String REPOST_POST = "REPOST_POST";
	public static final String MARK_NOTIFICATION = "MARK_NOTIFICATION";
	public static final String REPLURK = "REPLURK";
	public static final String POST_VIDEO = "POST_VIDEO";
	public static final String CREATE_ALBUM = "CREATE_ALBUM";
	public static final String UPDATE_GROUP_OF_MYFRIENDS = "UPDATE_GROUP_OF_MYFRIENDS";
	public static final String UPDATE_USER_NEWEST_PHOTOS = "UPDATE_USER_NEWEST_PHOTOS";
	public static final String UPDATE_RECENT_PHOTOS = "UPDATE_RECENT_PHOTOS";
	public static final String RESHARE = "RESHARE";
	public static final String UPDATE_JOBS = "UPDATE_JOBS";
	public static final String UPDATE_JOB_BOOKMARKS = "UPDATE_JOB_BOOKMARKS";
	public static final String BOOKMARK_JOB = "BOOKMARK_JOB";
	public static final String FOLLOW_POST_OF_GROUP = "FOLLOW_POST_OF_GROUP";
	public static final String FLAG_POST_OF_GROUP = "FLAG_POST_OF_GROUP";
	public static final String OPEN_POST_ACTIVITY = "OPEN_POST_ACTIVITY";
	public static final String OPEN_EVENT_ACTIVITY = "OPEN_EVENT_ACTIVITY";
	public static final String OPEN_ALBUM_ACTIVITY = "OPEN_ALBUM_ACTIVITY";
	public static final String OPEN_PROFILE_ACTIVITY = "OPEN_PROFILE_ACTIVITY";
	public static final String UPDATE_PHOTO_TAGS = "UPDATE_PHOTO_TAGS";
	public static final String ADD_ALBUM_COMMENT = "ADD_ALBUM_COMMENT";
	public static final String SHAREPOST = "SHAREPOST";

	public final static String DOWNLOAD_USER_OBJECT = "DOWNLOAD_USER_OBJECT";
	public final static String DOWNLOAD_ALBUM_OBJECT = "DOWNLOAD_ALBUM_OBJECT";
	public final static String DOWNLOAD_PHOTO_OBJECT = "DOWNLOAD_PHOTO_OBJECT";
	public final static String DOWNLOAD_STREAMITEM_OBJECT = "DOWNLOAD_STREAMITEM_OBJECT";

	public final static String UPDATE_MY_PRIVATE_TIMELINE = "UPDATE_MY_PRIVATE_TIMELINE";
	public final static String UPDATE_FRIENDS_PRIVATE_TIMELINE = "UPDATE_FRIENDS_PRIVATE_TIMELINE";

	public final static String UPDATE_ALL_FRIENDS_CHECKIN_INFO = "UPDATE_ALL_FRIENDS_CHECKIN_INFO";
	public final static String UPDATE_USER_PROFILES = "UPDATE_USER_PROFILES";

	/**
	 * Shared, mutable lookup from API name to policy, filled once by the static initializer and
	 * read by checkSource on every call.
	 */
	public static final HashMap<String, API_DETAIL> API_MAP = new HashMap<>();

	static {
		// Arguments are allowed mask, allowALL, onlyOne. The session calls use mask 503, which
		// equals the largest sources value checkSource accepts, and each takes one source at a
		// time.
		API_MAP.put(LOGIN, new API_DETAIL(503, false, true));
		API_MAP.put(LOGOUT, new API_DETAIL(503, false, true));
		API_MAP.put(ISLOGIN, new API_DETAIL(503, false, true));
		API_MAP.put(CURRENTLOGIN, new API_DETAIL(503, false, true));

		// The only entry with allowALL true, so several sources may be combined as long as all of
		// them fall inside its mask.
		API_MAP.put(UPDATE_MYPROFILE,
				new API_DETAIL(503, true, false));
		// Entries with onlyOne false, like this one, also accept combined sources; they go through
		// the one-source branch, where the false flag leaves the mask check alone to decide.
		API_MAP.put(UPDATE_MYWALL, new API_DETAIL(381, false, false));
		API_MAP.put(UPDATE_NEWSFEED,
				new API_DETAIL(381, false, false));
		API_MAP.put(UPDATE_MYLIKESTREAM,
				new API_DETAIL(61, false, false));
		API_MAP.put(UPDATE_FRIENDWALL, new API_DETAIL(381, false, false));
		API_MAP.put(POST_PICTURE, new API_DETAIL(381, false, false));
		API_MAP.put(POST_LINK, new API_DETAIL(381, false, false));
		API_MAP.put(POST_MESSAGE, new API_DETAIL(381, false, false));
		API_MAP.put(UPDATE_NOTIFICATIONS,
				new API_DETAIL(61, false, false));
		API_MAP.put(UPDATE_FRIENDLIST, new API_DETAIL(383, false, false));
		API_MAP.put(UPDATE_FRIENDSTREAM, new API_DETAIL(381, false,
				false));

		// From here most entries set onlyOne, so a request naming two sources, e.g. 3, fails with
		// 917505 before its mask is checked.
		API_MAP.put(POST_LIKESTREAM,
				new API_DETAIL(285, false, true));
		API_MAP.put(UPDATE_LIKEPOSTLIST, new API_DETAIL(277, false,
				true));
		API_MAP.put(UPDATE_LIKE_PHOTO_LIST,
				new API_DETAIL(1, false, true));

		API_MAP.put(
				UPDATE_GROUP_AND_PAGE_LIST,
				new API_DETAIL(265, false, false));
		API_MAP.put(UPDATE_FOLLOWING_AND_FOLLOWER_LIST,
				new API_DETAIL(308, false, false));

		API_MAP.put(UPDATE_USERALBUMS,
				new API_DETAIL(139, false, true));
		API_MAP.put(UPDATE_ALBUM, new API_DETAIL(139, false, true));
		API_MAP.put(UPDATE_PHOTOS, new API_DETAIL(139, false, true));

		API_MAP.put(NEARPLACES, new API_DETAIL(33, false, true));
		API_MAP.put(CHECKIN, new API_DETAIL(33, false, true));

		API_MAP.put(UPDATE_STREAM_COMMENTS, new API_DETAIL(365, false, true));
		API_MAP.put(UPDATE_PHOTO_COMMENTS,
				new API_DETAIL(139, false, true));
		API_MAP.put(ADD_STREAM_COMMENT, new API_DETAIL(381, false, true));
		API_MAP.put(ADD_COMMENT_REPLY,
				new API_DETAIL(104, false, true));
		API_MAP.put(ADD_PHOTO_COMMENT,
				new API_DETAIL(139, false, true));

		API_MAP.put(LIKE_COMMENT,
				new API_DETAIL(1, false, true));
		API_MAP.put(LIKE_PHOTO, new API_DETAIL(9, false,
				true));
		API_MAP.put(LIKE_MEDIA, new API_DETAIL(1,
				false, true));
		API_MAP.put(UPDATE_EVENT, new API_DETAIL(1,
				false, true));
		API_MAP.put(UPDATE_FUNFACT,
				new API_DETAIL(1, false, false));
		API_MAP.put(RETWEET,
				new API_DETAIL(16, false, true));
		API_MAP.put(MUTEPLURK,
				new API_DETAIL(4, false, true));
		API_MAP.put(REPOST_POST,
				new API_DETAIL(96, false, true));
		API_MAP.put(MARK_NOTIFICATION,
				new API_DETAIL(13, false, true));
		API_MAP.put(REPLURK, new API_DETAIL(4, false,
				true));
		API_MAP.put(POST_VIDEO, new API_DETAIL(1,
				false, true));
		API_MAP.put(CREATE_ALBUM, new API_DETAIL(1,
				false, true));

		API_MAP.put(UPDATE_GROUP_OF_MYFRIENDS,
				new API_DETAIL(1, false, true));

		API_MAP.put(UPDATE_USER_NEWEST_PHOTOS,
				new API_DETAIL(1, false, true));
		API_MAP.put(UPDATE_RECENT_PHOTOS,
				new API_DETAIL(1, false, true));

		API_MAP.put(RESHARE,
				new API_DETAIL(256, false, true));

		API_MAP.put(UPDATE_JOBS,
				new API_DETAIL(256, false, true));
		API_MAP.put(UPDATE_JOB_BOOKMARKS,
						new API_DETAIL(256, false, true));

		API_MAP.put(BOOKMARK_JOB,
				new API_DETAIL(256, false, true));
		API_MAP.put(FOLLOW_POST_OF_GROUP,
				new API_DETAIL(256, false, true));
		API_MAP.put(FLAG_POST_OF_GROUP,
				new API_DETAIL(256, false, true));

		API_MAP.put(OPEN_POST_ACTIVITY,
				new API_DETAIL(33, false, true));
		API_MAP.put(OPEN_EVENT_ACTIVITY,
				new API_DETAIL(1, false, true));
		API_MAP.put(OPEN_ALBUM_ACTIVITY,
				new API_DETAIL(1, false, true));
		API_MAP.put(OPEN_PROFILE_ACTIVITY,
						new API_DETAIL(33, false, true));

		API_MAP.put(UPDATE_PHOTO_TAGS,
				new API_DETAIL(45, false, true));
		API_MAP.put(ADD_ALBUM_COMMENT,
				new API_DETAIL(2, false, true));
		API_MAP.put(SHAREPOST,
				new API_DETAIL(8, false, true));

		API_MAP.put(DOWNLOAD_USER_OBJECT,
				new API_DETAIL(503, false, true));

		API_MAP.put(DOWNLOAD_ALBUM_OBJECT,
				new API_DETAIL(139, false, true));

		API_MAP.put(DOWNLOAD_PHOTO_OBJECT,
				new API_DETAIL(139, false, true));

		API_MAP.put(DOWNLOAD_STREAMITEM_OBJECT,
				new API_DETAIL(317, false, true));

		API_MAP.put(UPDATE_MY_PRIVATE_TIMELINE,
				new API_DETAIL(64, false, true));

		API_MAP.put(UPDATE_FRIENDS_PRIVATE_TIMELINE,
				new API_DETAIL(64, false, true));

		API_MAP.put(UPDATE_ALL_FRIENDS_CHECKIN_INFO,
				new API_DETAIL(1, false, true));

		API_MAP.put(UPDATE_USER_PROFILES,
						new API_DETAIL(1, false, true));
	}

	// True when exactly one bit is set.
	private static boolean checkSourceIsSingle(int sources) {
		// Counts set bits by testing the lowest bit and shifting right; e.g. 6 (binary 110) gives
		// count 2 and returns false, while 4 gives count 1 and returns true. Zero or a negative
		// value skips the loop and returns false, though checkSource already rejects those.
		int count = 0;
		while (sources > 0) {
			if ((sources & 0x1) == 1) {
				count++;
			}
			sources = sources >> 1;
		}
		return count == 1;
	}

	/**
	 * Returns false when the request contains every bit of any one entry of SKU_DISABLE_SOURCES;
	 * an entry that is only partly covered does not reject. With an empty array the loop never
	 * runs and the result is true.
	 */
	private static boolean checkSourceSKU(int sources) {
		boolean result = true;
		for (int i = 0; i < SocialNetworkSource.SKU_DISABLE_SOURCES.length; i++) {
			if ((sources & SocialNetworkSource.SKU_DISABLE_SOURCES[i]) == SocialNetworkSource.SKU_DISABLE_SOURCES[i]) {
				result = false;
				break;
			}
		}
		return result;
	}

	// Rejects the request if it contains any source outside the allowed mask.
	private static boolean checkSourceAccept(int sources, int mSources) {
		boolean result = true;
		// Inverting the allowed mask turns it into the set of forbidden bits, so the test below
		// asks whether a known source lies wholly outside the allowed mask and is also requested.
		// E.g. with mask 61 (binary 111101), a SOURCE_ARRAY entry of 2 counts as forbidden, so a
		// request of 3 is rejected.
		mSources = ~mSources;
		// Only the first COUNT entries of SOURCE_ARRAY are tested, so requested bits that match
		// none of them are not rejected here.
		for (int i = 0; i < SocialNetworkSource.COUNT; i++) {
			int source = SocialNetworkSource.SOURCE_ARRAY[i];
			if (((mSources & source) ==
				 source) && (source & sources) > 0) {
				result = false;
				break;
			}
		}
		return result;
	}

	public static CheckResult checkSource(int sources, String api) {
		// All three reads use the same entry; an api that is not in API_MAP yields null, and the
		// field access throws NullPointerException before any check runs.
		int mSources = API_MAP.get(api).mSources;
		boolean mAllowALL = API_MAP.get(api).mAllowALL;
		boolean mOnlyOne = API_MAP.get(api).mOnlyOne;
		// The range check comes first: zero, negatives and anything above 503 fail with 917507
		// without consulting the SKU list or the mask.
		if (sources <= 0 || sources > 503) {
			return new CheckResult(false, 917507, getErrorMessage(917507));
		}
		// The SKU check runs before the per-API rules, so a request that fails both reports
		// 917506.
		if (!checkSourceSKU(sources)) {
			return new CheckResult(false,
					917506,
					getErrorMessage(917506));
		}
		// For allowALL entries only the mask matters, and any number of sources within it is
		// legal.
		if (mAllowALL) {
			if (sources > 0 && sources <= 503) {
				if (checkSourceAccept(sources, mSources)) {
					return new CheckResult(true, 0, getErrorMessage(0));
				} else {
					return new CheckResult(false,
							917507,
							getErrorMessage(917507));
				}
			} else {
				return new CheckResult(false,
						917507,
						getErrorMessage(917507));
			}
		} else {
			// The single-source rule is checked before the mask, so LOGIN with sources 3 gives
			// 917505 even if both bits are allowed; with onlyOne false this test is skipped.
			if (mOnlyOne && !checkSourceIsSingle(sources)) {
				return new CheckResult(false,
						917505,
						getErrorMessage(917505));
			} else {
				if (!checkSourceAccept(sources, mSources)) {
					return new CheckResult(false,
							917507,
							getErrorMessage(917507));
				} else {
					return new CheckResult(true, 0, getErrorMessage(0));
				}

			}
		}
	}

	/**
	 * Maps the codes checkSource produces to fixed English text; 0 and any unlisted code fall to
	 * the default, so a legal result carries "No error found!".
	 */
	private static String getErrorMessage(int error) {
		String errorMessage;
		switch (error) {
			case 57344:
				errorMessage = "error code not define.";
				break;
			case 917507:
				errorMessage = "some source is not support in this method";
				break;
			case 917505:
				errorMessage = "only allow one source at one time";
				break;
			case 917506:
				errorMessage = "some source is not support in this sku";
				break;
			default:
				errorMessage = "No error found!";
		}
		return errorMessage;
	}
}
