/*
 * Handles a tap on a sticker cell by moving the tapped path into the shared recent list, then
 * returning it as the activity result and finishing the activity.
 */
package com.teltario.stickerpicker;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	final StickerGridFragment owner;

	GridItemClickListener(StickerGridFragment stickerGridFragment) {
		owner = stickerGridFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final String path = owner.stickerPaths.get(position);
		// Keep at most 21 entries in the recent list.
		owner.recordRecent(path, 21);
		owner.finishWithResult(path, owner.type);
	}

}
