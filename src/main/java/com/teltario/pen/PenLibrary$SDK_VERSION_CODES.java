package com.teltario.pen;

public class PenLibrary$SDK_VERSION_CODES {
    /**
     * The level every pen gate in these classes requires, passed as literal 1.
     */
    public static final int PEN_SDK_0_1 = 1;
}
