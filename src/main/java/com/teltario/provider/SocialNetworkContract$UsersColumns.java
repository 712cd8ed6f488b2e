package com.teltario.provider;

/**
 * Column names for user rows. Each provider reuses the generic us_dataN slots with its own
 * meaning, so the same column holds different data depending on the source.
 */
public interface  SocialNetworkContract$UsersColumns
{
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
	public static final String DATA13 = "us_data13";
	public static final String DATA14 = "us_data14";
	public static final String DATA15 = "us_data15";
}
