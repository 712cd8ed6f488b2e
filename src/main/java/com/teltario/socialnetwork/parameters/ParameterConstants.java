/*
 * Gathers the constants shared by the parameter holders: sentinel defaults that mark a field as
 * unset, a key string, and nested groups of int codes for id types, stream types, post types and
 * user-list sources. All members are static, so callers read them as, for example,
 * ParameterConstants.Id.TYPE_POST without creating an instance. Each nested class also has a
 * constructor that takes a ParameterConstants and keeps it in a final field.
 */
package com.teltario.socialnetwork.parameters;

public class ParameterConstants {
    /**
     * Null, so every string field initialised from this reads as null until it is set.
     */
    public static final String PARAMETER_WITH_NO_USE_STRING = null;
    /**
     * -1 lies outside every int code group below (1–12, 17–19, 33–42, 49–55), so it cannot collide
     * with a real code.
     */
    public static final int PARAMETER_WITH_NO_USE_INT = -1;
    /**
     * Zero for longs, unlike the int sentinel of -1, so a long field left at 0 counts as unset.
     */
    public static final long PARAMETER_WITH_NO_USE_LONG = 0L;
    public static final boolean PARAMETER_WITH_NO_USE_BOOLEAN = false;

    public static final String PARAMETER_KEY = "params";

    /**
     * Codes 49 to 55, which do not overlap the Id, Post or Stream groups.
     */
    public static class UserListSource {

            public static final int SOURCE_POST = 49;
            public static final int SOURCE_COMMENT = 50;
            public static final int SOURCE_PHOTO = 51;
            public static final int SOURCE_GROUP_AND_PAGE = 52;
            public static final int SOURCE_FOLLOWING_AND_FOLLOWER = 53;
            public static final int SOURCE_FRIENDS = 54;
            public static final int SOURCE_ME = 55;

        // Constructor
        			public UserListSource(ParameterConstants constants){
        				super();
        				parameterConstants = constants;
        			}

        			final ParameterConstants parameterConstants;
    }

    /**
     * The TYPE_ codes run from 1 to 12. USER_ME is a string value, kept separate from those ints.
     */
    public static class Id {
            public static final String USER_ME = "ME";

            public static final int TYPE_ALBUM = 1;
            public static final int TYPE_COMMENT = 2;
            public static final int TYPE_GROUP = 3;
            public static final int TYPE_NOTIFICATION = 4;
            public static final int TYPE_PAGE = 5;
            public static final int TYPE_PHOTO = 6;
            public static final int TYPE_POST = 7;
            public static final int TYPE_USER = 8;
            public static final int TYPE_TIMELINE = 9;
            public static final int TYPE_EVENT = 10;
            public static final int TYPE_OBJECT = 11;
            public static final int TYPE_VIDEO = 12;

        // Constructor
        			public Id(ParameterConstants constants){
        				super();
        				parameterConstants = constants;
        			}

        			final ParameterConstants parameterConstants;
    }

    /**
     * All four defaults share the same value, 1111.
     */
    public static class Time {
            // normal param value
            public static final long DEFAULT_BEGIN = 1111;
            public static final long DEFAULT_END = 1111;
            public static final long DEFAULT_QU = 1111;
            public static final long DEFAULT_OFFSET = 1111;

        // Constructor
        			public Time(ParameterConstants constants){
        				super();
        				parameterConstants = constants;
        			}

        			final ParameterConstants parameterConstants;
    }

    /**
     * Stream codes run from 33 to 42. Stream.TYPE_GROUP and Stream.TYPE_PAGE are 35 and 36, which
     * differ from Id.TYPE_GROUP and Id.TYPE_PAGE at 3 and 5, so the two groups cannot be used in
     * place of each other.
     */
    public static class Stream {
            public static final int TYPE_NEWS_FEED = 33;
            public static final int TYPE_USER_WALL = 34;
            public static final int TYPE_GROUP = 35;
            public static final int TYPE_PAGE = 36;
            public static final int TYPE_FOLLOWING = 37;
            public static final int TYPE_FOLLOWER = 38;
            public static final int TYPE_LIKE = 39;
            public static final int TYPE_POST_ID = 40;
            public static final int TYPE_USER_PUBLISHED = 41;
            public static final int TYPE_FRIENDS_LATEST_PUBLISHED = 42;

        // Constructor
        			public Stream(ParameterConstants constants){
        				super();
        				parameterConstants = constants;
        			}

        			final ParameterConstants parameterConstants;
    }

    /**
     * Codes 17 to 19. TYPE_COMMON is the default post type in PostParameters.
     */
    public static class Post {
            public static final int TYPE_COMMON = 17;
            public static final int TYPE_PICTURE = 18;
            public static final int TYPE_LIKE = 19;

        // Constructor
        			public Post(ParameterConstants constants){
        				super();
        				parameterConstants = constants;
        			}

        			final ParameterConstants parameterConstants;
    }
}
