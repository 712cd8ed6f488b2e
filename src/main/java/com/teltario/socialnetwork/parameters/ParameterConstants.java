package com.teltario.socialnetwork.parameters;

public class ParameterConstants {
    /**
     * The unset string value is null, so every field defaulting to it must be null-checked before
     * use.
     */
    public static final String PARAMETER_WITH_NO_USE_STRING = null;
    /**
     * -1 marks an unset int, so fields using it cannot carry -1 as a real value.
     */
    public static final int PARAMETER_WITH_NO_USE_INT = -1;
    /**
     * The unset long is 0, unlike the -1 used for ints.
     */
    public static final long PARAMETER_WITH_NO_USE_LONG = 0L;
    public static final boolean PARAMETER_WITH_NO_USE_BOOLEAN = false;

    public static final String PARAMETER_KEY = "params";
}
