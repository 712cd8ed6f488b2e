package com.teltario.socialnetwork.parameters;

public class ParameterConstants$Post {
        /**
         * Post type codes start at 17, clear of the Id range of 1 to 12; TYPE_COMMON is
         * PostParameters' default.
         */
        public static final int TYPE_COMMON = 17;
        public static final int TYPE_PICTURE = 18;
        public static final int TYPE_LIKE = 19;

    // Constructor
    			public ParameterConstants$Post(ParameterConstants constants){
    				super();
    				parameterConstants = constants;
    			}

    			final ParameterConstants parameterConstants;
}
