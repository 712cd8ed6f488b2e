package com.teltario.calendar.animationicon.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One vertical slice of the icon. It finds the corner points of the text edge along 45-degree
 * diagonals and builds one shadow span per pixel row.
 */
public class EdgeColumn {

	public Point topPoint = null;
	public Point leftPoint = null;
	public Point bottomPoint = null;
	public Point rightPoint = null;
	private int startX;
	private int endX;
	private Context context;

	// each element is a span across this column on one pixel row
	public List<EdgeSpan> spans = new ArrayList<EdgeSpan>();

	public EdgeColumn(Context context, Bitmap coloredBitmap, int startX, int endX) {

		this.context = context;
		this.startX = startX;
		this.endX = endX;
		topPoint = findTopPoint(coloredBitmap);
		leftPoint = findBottomPoint(coloredBitmap);
		bottomPoint = findOppositePoint(coloredBitmap, topPoint);
		rightPoint = findOppositePoint(coloredBitmap, leftPoint);
	}

	private Point findTopPoint(Bitmap coloredBitmap) {

		int x, y;
		// Starting from the top right of the column, each row is walked diagonally up and to the
		// left, and the first pure black pixel is the top point.
		for (int k = 0; k < IconRenderer.getIconSize(context); k++) {
			x = endX - 1;
			y = k;
			while (true) {
				if (Color.BLACK == coloredBitmap.getPixel(x, y)) {
                    /* find point here */
					return new Point(x + 1, y);
				}
				x -= 1;
				y -= 1;
				if (y < 0 || x < startX) {
                    /* holding current color, try next row */
					break;
				}
			}
		}

		return null;
	}

	private Point findBottomPoint(Bitmap const_coloredBitmap) {

		int x, y;
		// Rows are tried bottom-up, walking each diagonal down and to the right. The last black
		// pixel on the first diagonal that has any black is kept.
		for (int k = IconRenderer.getIconSize(context) - 1; k >= 0; k--) {
			x = startX;
			y = k;
			Point p = null;
			do {
				if (Color.BLACK == const_coloredBitmap.getPixel(x, y)) {
                    /* keep the last black pixel along this diagonal */
					p = new Point(x, y + 1);
				}
				x += 1;
				y += 1;
			} while (y < IconRenderer.getIconSize(context) && x < endX);
			if (p == null)
				continue;
			return p;
		}

		return null;
	}

	// find an opposite corner, start from the right bottom corner
	private Point findOppositePoint(Bitmap coloredBitmap, Point p) {

		int offsetX = 0, offsetY = 0;

		// find the start point
		final int iconSize = IconRenderer.getIconSize(context);

		// The search starts where the point's 45-degree diagonal leaves the icon at its right or
		// bottom edge.
		if (p.x == p.y) {
			offsetX = iconSize;
			offsetY = iconSize;
		} else if (p.x > p.y) {
			offsetX = iconSize;
			offsetY = iconSize - p.x + p.y;
		} else {
			offsetX = iconSize - p.y + p.x;
			offsetY = iconSize;
		}

		Point oppositePoint = new Point(offsetX, offsetY);

		// search from this start point
		for (int i = 0; i < 30; i++) {
			oppositePoint.x -= 1;
			oppositePoint.y -= 1;
			int color = coloredBitmap.getPixel(oppositePoint.x, oppositePoint.y);
			if (Color.alpha(color) == 255) {
				return oppositePoint;
			}
		}
		Log.d("animicon", "can't find opposite point");

		return null;
	}

	// save both x offsets of each span
	public void scanSpans(Bitmap const_coloredBitmap, Paint paint) {

		// build spans for each full pixel row between highest and lowest points
		for (int y = topPoint.y; y <= Math.max(bottomPoint.y, rightPoint.y); y++) {

			// move left from the column's right side while still inside the column
			int x = endX - 1;
			// In the bottom twelfth of the icon, the span starts at the icon's right edge instead
			// of the column's right edge.
			if (y >= IconRenderer.getIconSize(context) * 11 / 12) {
				x = IconRenderer.getIconSize(context) - 1;
			}
			while (isInsideColumn(const_coloredBitmap, x, y)) {
				x -= 1;
			}

			int left = findSpanLeft(const_coloredBitmap, y);
			/* save this span */
			spans.add(new EdgeSpan(this, x, left, y));
		}
	}

	private boolean isInsideColumn(Bitmap coloredBitmap, int x, int y) {
		boolean result = false;
		if (y <= leftPoint.y) {
            /* the current point is on first or second trim */
			if (x >= leftPoint.x && Color.BLACK != coloredBitmap.getPixel(x, y)) {
				result = true;
			}
		} else {
			// Below leftPoint the shadow boundary is the 45-degree line through rightPoint.
			if (rightPoint.x - x <= rightPoint.y - y) {
				result = true;
			}
		}
		if (result) {
			if (x < startX) {
				Log.e("animicon", "this is impossible !!!");
				result = false;
			}
		}
		return result;
	}

	private int findSpanLeft(Bitmap const_coloredBitmap, int y) {

		// Follows the 45-degree line through bottomPoint, capped at bottomPoint.x.
		int left = bottomPoint.x - bottomPoint.y + y;
		left = Math.min(left, bottomPoint.x);

		// Near the bottom, the span's left end moves left past transparent pixels until it reaches
		// the icon's shape.
		if (y >= IconRenderer.getIconSize(context) * 11 / 12 && Color.alpha(const_coloredBitmap.getPixel(left, y)) == 0) {
			while (Color.alpha(const_coloredBitmap.getPixel(left, y)) == 0) {
				left -= 1;
			}
		}

		return left;
	}
}
