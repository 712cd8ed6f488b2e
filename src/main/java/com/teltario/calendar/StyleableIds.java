/*
 * Holds four int arrays, each with index constants that share its name as a prefix. An index
 * constant is the position of one entry in its array, so ButteryProgressBar_barHeight = 1 picks
 * the second value of ButteryProgressBar. This is how a TypedArray obtained with that array is
 * read.
 */
package com.teltario.calendar;

public final class StyleableIds {
	public static final int ButteryProgressBar_barColor = 0;
	public static final int ButteryProgressBar_barHeight = 1;
	public static final int ButteryProgressBar_detentWidth = 2;
	public static final int ClearableEditTextLayout_darkStyle = 0;
	public static final int[] ButteryProgressBar = {
					2130771968, 2130771969, 2130771970
	};
	public static final int[] ClearableEditTextLayout = {
					2130771971
	};
	public static final int FloatingActionButton_drawable = 0;
	public static final int FloatingActionButton_color = 1;
	public static final int FloatingActionButton_shadowRadius = 2;
	public static final int FloatingActionButton_shadowDx = 3;
	public static final int FloatingActionButton_shadowDy = 4;
	public static final int FloatingActionButton_shadowColor = 5;
	public static final int[] FloatingActionButton = {
					2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981
	};
	public static final int asus_commonui_ActivityChooserView_asusInitialActivityCount = 0;
	public static final int asus_commonui_ActivityChooserView_asusExpandActivityOverflowButtonDrawable = 1;
	public static final int[] asus_commonui_ActivityChooserView = {
					2130771974, 2130771975
	};
}
