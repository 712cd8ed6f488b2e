package com.teltario.pen.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the pen SDK's guide-line popup (the line from a hovering stylus to its popup),
 * which only pen devices' framework has. It keeps the state its callers set and shows nothing.
 */
public class GuildLinePopup {
    private final Context context;
    private View anchor;
    private boolean prepared;
    private boolean lineVisible;
    private boolean showing;
    private final Point pilotPoint = new Point();
    private final Point hoverPoint = new Point();

    public GuildLinePopup(Context context) {
        this.context = context;
    }

    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    public void preparePopup() {
        prepared = anchor != null;
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
    }

    public void showPopup() {
        showing = prepared;
    }

    /** The line follows the stylus: from the pilot point to here. */
    public void hover(MotionEvent event) {
        hoverPoint.set((int) event.getX(), (int) event.getY());
    }

    public void setPilotPoint(int x, int y) {
        pilotPoint.set(x, y);
    }

    public void dismissPopup() {
        showing = false;
    }

    public boolean isShowing() {
        return showing && lineVisible;
    }
}
