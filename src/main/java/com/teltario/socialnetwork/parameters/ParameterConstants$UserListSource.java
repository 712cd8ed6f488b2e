package com.teltario.socialnetwork.parameters;

public class ParameterConstants$UserListSource {

        /**
         * Source codes run 49 to 55, above the Stream range ending at 42.
         */
        public static final int SOURCE_POST = 49;
        public static final int SOURCE_COMMENT = 50;
        public static final int SOURCE_PHOTO = 51;
        public static final int SOURCE_GROUP_AND_PAGE = 52;
        public static final int SOURCE_FOLLOWING_AND_FOLLOWER = 53;
        public static final int SOURCE_FRIENDS = 54;
        public static final int SOURCE_ME = 55;

    // Constructor
    			public ParameterConstants$UserListSource(ParameterConstants constants){
    				super();
    				parameterConstants = constants;
    			}

    			final ParameterConstants parameterConstants;
}
