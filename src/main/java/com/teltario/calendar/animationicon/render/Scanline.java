/*
 * Holds one horizontal span from startX to endX on row y, tied to its outline. The fields stay
 * mutable so that spans can be merged.
 */
package com.teltario.calendar.animationicon.render;

public class Scanline {
    public int y;
    public int startX;
    public int endX;

    final IconOutline outline;

    public Scanline(IconOutline iconoutline, int startX, int endX, int y) {

        this.outline = iconoutline;
        this.startX = startX;
        this.endX = endX;
        this.y = y;
    }
}
