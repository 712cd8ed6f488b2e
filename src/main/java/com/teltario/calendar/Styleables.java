/*
 * Pairs int arrays with index constants: each constant named after an array is a position into
 * that array, so the two must change together.
 */
package com.teltario.calendar;

/**
 * Attribute ids and indices of the styleables.
 */
public final class Styleables {
    /**
     * Three entries, read through indices 0 to 2 below; reordering the array means renumbering
     * those constants.
     */
    public static final int[] ButteryProgressBar = new int[] {
        2130771968,
        2130771969,
        2130771970
    };

    public static final int ButteryProgressBar_barColor = 0;
    public static final int ButteryProgressBar_barHeight = 1;
    public static final int ButteryProgressBar_detentWidth = 2;

    public static final int[] ClearableEditTextLayout = new int[] {
        2130771971
    };

    public static final int ClearableEditTextLayout_darkStyle = 0;

    /**
     * Six entries; the index constants 0 to 5 below follow this order.
     */
    public static final int[] FloatingActionButton = new int[] {
        2130771976,
        2130771977,
        2130771978,
        2130771979,
        2130771980,
        2130771981
    };

    public static final int FloatingActionButton_drawable = 0;
    public static final int FloatingActionButton_color = 1;
    public static final int FloatingActionButton_shadowRadius = 2;
    public static final int FloatingActionButton_shadowDx = 3;
    public static final int FloatingActionButton_shadowDy = 4;
    public static final int FloatingActionButton_shadowColor = 5;

    /**
     * Two entries, read through the index constants 0 and 1 that follow.
     */
    public static final int[] asus_commonui_ActivityChooserView = new int[] {
        2130771974,
        2130771975
    };

    public static final int asus_commonui_ActivityChooserView_asusInitialActivityCount = 0;
    public static final int asus_commonui_ActivityChooserView_asusExpandActivityOverflowButtonDrawable = 1;
}
