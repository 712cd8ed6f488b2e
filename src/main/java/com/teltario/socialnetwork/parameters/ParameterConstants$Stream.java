package com.teltario.socialnetwork.parameters;

public class ParameterConstants$Stream {
        /**
         * Stream type codes run 33 to 42, so they do not overlap the Id or Post codes.
         */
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
    			public ParameterConstants$Stream(ParameterConstants constants){
    				super();
    				parameterConstants = constants;
    			}

    			final ParameterConstants parameterConstants;
}
