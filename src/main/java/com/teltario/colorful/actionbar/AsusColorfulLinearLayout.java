/*
 * Sets this layout's own bottom margin to the window's bottom inset while the stable-layout flag
 * is set, and to zero otherwise, requesting a new layout only when the margin changes.
 */
package com.teltario.colorful.actionbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AsusColorfulLinearLayout extends LinearLayout {
    private int bottomInset;

    public AsusColorfulLinearLayout(Context context) {
        super(context);
    }

    public AsusColorfulLinearLayout(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    public AsusColorfulLinearLayout(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        boolean fits = false;
        // 256 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if ((getWindowSystemUiVisibility() & 256) != 0)
            fits = true;
        // The old value lets a change be detected: an inset going from 0 to 48 relays out, while
        // 48 to 48 does not.
        int i = bottomInset;
        if (!fits)
            bottomInset = 0;
        else
            bottomInset = insets.bottom;
        if (bottomInset != i) {
            // Requires parent layout params that carry margins.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            mlp.bottomMargin = bottomInset;
            requestLayout();
        }
        // True reports the insets as consumed here.
        return fits;
    }
}
