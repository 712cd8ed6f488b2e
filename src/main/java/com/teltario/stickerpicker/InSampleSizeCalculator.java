/*
 * Picks a power-of-two decode subsampling factor from the source size in options.outWidth and
 * outHeight and a requested size, returning 1 when the image already fits. When the two axis
 * ratios differ, the smaller is normally used, and the larger one only when the smaller would
 * leave too many pixels.
 */
package com.teltario.stickerpicker;

import android.graphics.BitmapFactory;

public class InSampleSizeCalculator {
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		if ((imageHeight > reqHeight) || (imageWidth > reqWidth)) {
			// Floor of log2 of the rounded height ratio gives the largest power of two not above
			// it: 1000/100 rounds to 10, and 31 minus 28 leading zeros gives 3, so 8. A ratio
			// rounding to 0 gives -1, clamped to 0, so 1.
			int widthRatio = (int) Math.pow(
					2.0D,
					Math.max(
							0,
							31 - Integer
									.numberOfLeadingZeros(Math.round((float) imageHeight
											/ reqHeight))));
			int heightRatio = (int) Math.pow(
					2.0D,
					Math.max(
							0,
							31 - Integer.numberOfLeadingZeros(Math
									.round((float) imageWidth / reqWidth))));
			if (widthRatio > heightRatio) {
				float samplePixels = ((float) imageWidth / heightRatio)
						* ((float) imageHeight / heightRatio);
				// The smaller factor is too weak if it leaves over four times the requested pixels
				// or over 2,000,000 pixels.
				if ((samplePixels > reqWidth * reqHeight * 4)
						|| (samplePixels > 2.0E+006F)) {
					float originalPixels = ((float) imageHeight / widthRatio)
							* ((float) imageWidth / widthRatio);
					// halve the larger ratio while the result stays small
					while ((originalPixels < 500000.0F)
							&& (widthRatio / heightRatio >= 4)) {
						widthRatio /= 2;
						originalPixels *= 4.0F;
					}
					heightRatio = widthRatio;
				}

			} else if (widthRatio < heightRatio) {
				float samplePixels2 = ((float) imageWidth / widthRatio)
						* ((float) imageHeight / widthRatio);
				if ((samplePixels2 > reqWidth * reqHeight * 4)
						|| (samplePixels2 > 2.0E+006F)) {
					float originalPixels2 = ((float) imageHeight / heightRatio)
							* ((float) imageWidth / heightRatio);
					// Example: a 4000×1000 image with 100×100 requested gives ratios 8 and 32, and
					// 500×125 is above 40000. Halving 32 once gives 16, after which 16/8 is below
					// 4, so 16 is returned.
					while ((originalPixels2 < 500000.0F)
							&& (heightRatio / widthRatio >= 4)) {
						heightRatio /= 2;
						originalPixels2 *= 4.0F;
					}
				} else {
					heightRatio = widthRatio;
				}
			} else {
				heightRatio = widthRatio;
			}
			return heightRatio;
		}
		return 1;
	}
}
