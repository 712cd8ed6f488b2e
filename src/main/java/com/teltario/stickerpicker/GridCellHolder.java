/*
 * Stored as a grid cell's tag so recycled cells reuse their ImageView lookup.
 */
package com.teltario.stickerpicker;

import android.widget.ImageView;

class GridCellHolder {

	final StickerGridAdapter adapter;
	ImageView imageView;

	GridCellHolder(StickerGridAdapter stickerGridAdapter) {
		adapter = stickerGridAdapter;
	}

}
