/*
 * Traces the shading area to the lower right of a black digit inside the column [left, right) of a
 * rendered icon bitmap, and stores it as one horizontal Scanline per row. The constructor finds
 * upper and lower start corners from exactly black pixels met on diagonal sweeps. It then projects
 * each corner along 45 degrees to an opaque end point. collectScanlines must be called afterwards,
 * because it reads all four points.
 */
package com.teltario.calendar.animationicon.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IconOutline {
    public Point topStart = null;
    public Point bottomStart = null;
    public Point topEnd = null;
    public Point bottomEnd = null;
    public List scanlines = new ArrayList();
    private int left;
    private int right;
    private Context context;

    public IconOutline(Context context, Bitmap bitmap, int left, int right) {

        this.context = context;
        this.left = left;
        this.right = right;
        // The end points are projected from the start points, so the starts are found first.
        topStart = findTopStart(bitmap);
        bottomStart = findBottomStart(bitmap);
        topEnd = findOppositePoint(bitmap, topStart);
        bottomEnd = findOppositePoint(bitmap, bottomStart);
    }

    // Find the top start point
    // Scans diagonals from the top right of the column for the first black pixel
    private Point findTopStart(Bitmap bitmap) {
        // Each pass walks one diagonal up-left from (right-1, yStart) until it leaves the column
        // or the top row. The returned point sits one pixel right of the hit.
        for (int yStart = 0; yStart < WeekIconGenerator.getIconSize(context); yStart++) {
            int xStart = right-1;
            int yEnd = yStart;
            do {
                if (Color.BLACK == bitmap.getPixel(xStart, yEnd)) {
                    return new Point(xStart + 1, yEnd);
                }
                xStart--;
                yEnd--;
            } while (yEnd >= 0 && xStart >= left);
        }
        // No black pixel found
        return null;
    }

    // Find bottom start point
    private Point findBottomStart(Bitmap bitmap) {

        // Sweeps diagonals down-right from (left, yStart), beginning at the bottom row. On the
        // first diagonal that has any black pixel, it keeps the last, lowest-right hit and returns
        // the point one pixel below it.
        for (int yStart = WeekIconGenerator.getIconSize(context) - 1; yStart >= 0; yStart--) {
            int xStart = left;
            int yEnd = yStart;
            Point bottomStart = null;
            do {
                if ( Color.BLACK == bitmap.getPixel(xStart, yEnd) ) {
                    bottomStart = new Point(xStart, yEnd + 1);
                }
                xStart++;
                yEnd++;
            } while (yEnd < WeekIconGenerator.getIconSize(context) && xStart < right);
            if (bottomStart != null) {
                return bottomStart;
            }
        }
        // No black pixel found
        return null;
    }


    // Walks back along the 45 degree line from the icon edge to the first opaque pixel
    private Point findOppositePoint(Bitmap bitmap, Point startPoint) {
        // Projects startPoint down-right to the right or bottom edge: size 192 and start (100, 40)
        // give (192, 132). It then steps back up-left at most 30 pixels and returns the first
        // fully opaque pixel, checking (191, 131) first.
        int oppositePointX = WeekIconGenerator.getIconSize(context);
        int oppositePointY = WeekIconGenerator.getIconSize(context);
        Point oppositePoint;
        if (startPoint.x == startPoint.y) {
            oppositePoint = new Point(oppositePointX, oppositePointY);
        } else if (startPoint.x > startPoint.y) {
            oppositePoint = new Point((int) WeekIconGenerator.getIconSize(context),
                                    (int) WeekIconGenerator.getIconSize(context) - startPoint.x + startPoint.y);
        } else {
            oppositePoint = new Point((int) WeekIconGenerator.getIconSize(context) - startPoint.y + startPoint.x,
                                    (int) WeekIconGenerator.getIconSize(context));
        }

        for (int i = 0; i < 30; i++) {
            oppositePoint.x--;
            oppositePoint.y--;
            if (Color.alpha(bitmap.getPixel(oppositePoint.x, oppositePoint.y)) == 255) {
                return oppositePoint;
            }
        }
        Log.d("nokiaddt", "can't find opposite point");
        return null;
    }

    public void collectScanlines(Bitmap bitmap, Paint guidePaint) {
        // Builds one scanline per row, from topStart.y to the lower end point. In the bottom
        // twelfth (y >= 176 when size is 192), the span is searched from the icon's right edge
        // instead of the column's.
        for (int y = topStart.y; y <= Math.max(topEnd.y, bottomEnd.y); y++) {
            int startX = right-1;
            if (y >= WeekIconGenerator.getIconSize(context) * 11 / 12) {
                startX = WeekIconGenerator.getIconSize(context)-1;
            }
            // Moves left while the pixel is inside; isInside is false left of left, so startX ends
            // at left - 1 at the lowest.
            while (isInside(bitmap, startX, y)) {
                startX--;
            }
            int endX = findEdgeX(bitmap, y);
            scanlines.add(new Scanline(this, startX, endX, y));
        }
    }

    // Check if a pixel is inside the shading area based on its color and position
    // Rules:
    // 1. down to bottomStart.y: not black and
    //      x >= bottomStart.x
    // 2. below bottomStart.y: 45 degree line as the cut line
    //      bottomEnd.x - x <= bottomEnd.y - y
    // 3. never left of the column's left bound
    private boolean isInside(Bitmap bitmap, int x, int y) {
        boolean ret = false;
        boolean candidate;

        if (y <= bottomStart.y) {
            candidate = x >= bottomStart.x && (bitmap.getPixel(x, y) != Color.BLACK);
        }
        else {
            candidate = bottomEnd.x - x <= bottomEnd.y - y;
        }
        if (candidate) {
            if (x < left) {
                Log.e("nokiaddt", "this is impossible !!!");
            } else {
                ret = true;
            }
        }
        return ret;
    }


    private int findEdgeX(Bitmap bitmap, int y) {
        // Takes the column of the 45 degree line through topEnd at row y, clamped to topEnd.x.
        // With topEnd (180, 120), row 100 gives 160 and row 150 gives 180.
        int edgeX = Math.min(topEnd.x - topEnd.y + y, topEnd.x);
        if (y >= WeekIconGenerator.getIconSize(context) * 11 / 12) {
            // Near the bottom, steps left past fully transparent pixels to the first pixel with
            // any alpha.
            if (Color.alpha(bitmap.getPixel(edgeX, y)) == 0) {
                while (Color.alpha(bitmap.getPixel(edgeX, y)) == 0) {
                    edgeX--;
                }
            }
        }
        return edgeX;
    }
}
