/*
 * Picks a power-of-two decode sample size from the image bounds in the options, balancing detail
 * against a pixel budget.
 */
package com.teltario.stickerpicker;

import android.graphics.BitmapFactory;

public class BitmapSizing {

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Images that already fit the requested size keep a sample size of 1.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			int heightRatio =
					(int) Math.pow(2d, Math.max(0, 31 - Integer.numberOfLeadingZeros(Math
							.round((float) height / (float) reqHeight))));
			// Each ratio is the largest power of two not above the rounded size ratio, and at
			// least 1; 1000/100 rounds to 10, giving 8.
			int widthRatio =
					(int) Math.pow(2d, Math.max(0, 31 - Integer.numberOfLeadingZeros(Math
							.round((float) width / (float) reqWidth))));

			int bestSize = 0;
			// The smaller ratio keeps detail unless too many pixels remain; then the larger ratio
			// is halved while it is at least four times the smaller and yields under 500,000
			// pixels. E.g. 4000x1000 into 100x100: ratios are 8 and 32, 8 leaves 62,500 pixels, so
			// 32 halves once to 16.
			if (heightRatio > widthRatio) {
				bestSize = widthRatio;
				float pixels = ((float) width / bestSize) * ((float) height / bestSize);
				if (pixels > reqWidth * reqHeight * 4 || pixels > 2000000) {
					int biggestSize = heightRatio;
					float biggestPixels = ((float) width / biggestSize) * ((float) height / biggestSize);
					while (biggestPixels < 500000.0F && biggestSize / bestSize >= 4) {
						biggestSize /= 2;
						biggestPixels = ((float) width / biggestSize) * ((float) height / biggestSize);
					}
					bestSize = biggestSize;
				}
			} else if (heightRatio < widthRatio) {
				bestSize = heightRatio;
				float pixels = ((float) width / bestSize) * ((float) height / bestSize);
				if (pixels > reqWidth * reqHeight * 4 || pixels > 2000000) {
					int biggestSize = widthRatio;
					float biggestPixels = ((float) width / biggestSize) * ((float) height / biggestSize);
					while (biggestPixels < 500000.0F && biggestSize / bestSize >= 4) {
						biggestSize /= 2;
						biggestPixels = ((float) width / biggestSize) * ((float) height / biggestSize);
					}
					bestSize = biggestSize;
				}
			} else {
				bestSize = heightRatio;
			}

			inSampleSize = bestSize;
		}
		return inSampleSize;
	}
}
