/*
 * On a tap, takes the path at that position from the fragment's list, records it as recent with
 * code 21, and then finishes with that path and the fragment's type.
 */
package com.teltario.stickerpicker;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener
  implements AdapterView.OnItemClickListener
{
  final StickerGridFragment fragment;

  StickerItemClickListener(StickerGridFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onItemClick(AdapterView parent, View view, int pos, long id)
  {
    String path = this.fragment.stickerPaths.get(pos);
    this.fragment.recordRecent(path, 21);
    this.fragment.finishWithResult(path, this.fragment.type);
  }
}
