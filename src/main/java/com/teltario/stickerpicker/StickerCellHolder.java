/*
 * Holds a grid cell's ImageView so getView can reuse it without another findViewById.
 */
package com.teltario.stickerpicker;

import android.widget.ImageView;

class StickerCellHolder {
  ImageView imageView;
  final StickerAdapter adapter;

  StickerCellHolder(StickerAdapter adapter)
  {
    this.adapter = adapter;
  }
}
