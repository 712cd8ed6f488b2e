package com.teltario.insets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Applies the bottom window inset as the bottom margin of this layout.
 */
public class InsetsLayout extends LinearLayout {
    /**
     * Bottom inset applied last time, 0 when not layout-stable.
     */
    private int mInsetsBottom;

    public InsetsLayout(Context context) {
        super(context);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // only follow the bottom inset in layout-stable mode
        final boolean layoutStable =
                (getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0;

        final int oldBottom = mInsetsBottom;
        if (!layoutStable) {
            mInsetsBottom = 0;
        } else {
            mInsetsBottom = insets.bottom;
        }
        // if oldBottom and mInsetsBottom are the same, don't trigger
        // requestLayout
        if (mInsetsBottom != oldBottom) {
            // Only a change in the inset touches the margin, so repeated equal insets cause no
            // layout pass. The cast assumes the parent gives MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
            lp.bottomMargin = mInsetsBottom;
            requestLayout();
        }

        // Returns true only in layout-stable mode, so the insets count as consumed there and are
        // passed on otherwise.
        return layoutStable;
    }
}
