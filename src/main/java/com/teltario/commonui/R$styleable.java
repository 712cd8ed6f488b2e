package com.teltario.commonui;

public final class R$styleable {
    public static final int[] ButteryProgressBar = new int[]{2130771968, 2130771969, 2130771970};
    /**
     * Index constants must match array order; for example, ButteryProgressBar_detentWidth, which
     * is 2, picks 2130771970.
     */
    public static final int ButteryProgressBar_barColor = 0;
    public static final int ButteryProgressBar_barHeight = 1;
    public static final int ButteryProgressBar_detentWidth = 2;
    public static final int[] ClearableEditTextLayout = new int[]{2130771971};
    public static final int ClearableEditTextLayout_darkStyle = 0;
    public static final int[] asus_commonui_ActivityChooserView = new int[]{2130771974, 2130771975};
    /**
     * Here declaration order differs from array order: index 1 is 2130771975 and index 0 is
     * 2130771974.
     */
    public static final int asus_commonui_ActivityChooserView_asusExpandActivityOverflowButtonDrawable = 1;
    public static final int asus_commonui_ActivityChooserView_asusInitialActivityCount = 0;

    public R$styleable() {
    }
}
