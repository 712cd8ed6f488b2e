package com.teltario.socialnetwork.parameters;

public class ParameterConstants$Id {
        /**
         * Stands for the current user wherever a user id is expected.
         */
        public static final String USER_ME = "ME";

        /**
         * Type codes run 1 to 12; keep them distinct from the Post, Stream and UserListSource
         * ranges, which start at 17, 33 and 49.
         */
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
    			public ParameterConstants$Id(ParameterConstants constants){
    				super();
    				parameterConstants = constants;
    			}

    			/**
    			 * Holds the ParameterConstants instance passed to the constructor; all other
    			 * members are static.
    			 */
    			final ParameterConstants parameterConstants;
}
