package com.teltario.socialnetwork.parameters;

public class ParameterConstants$Time {
        // normal param value
        public static final long DEFAULT_BEGIN = 1111;
        /**
         * All four defaults share the value 1111, so a default begin, end, count and offset cannot
         * be told apart by value.
         */
        public static final long DEFAULT_END = 1111;
        public static final long DEFAULT_QU = 1111;
        public static final long DEFAULT_OFFSET = 1111;

    // Constructor
    			public ParameterConstants$Time(ParameterConstants constants){
    				super();
    				parameterConstants = constants;
    			}

    			final ParameterConstants parameterConstants;
}
