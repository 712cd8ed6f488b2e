/*
 * Fills a fragment's sticker grid: the adapter is emptied first, the path list is built off the UI
 * thread, and each path is then added to the adapter one at a time on the UI thread.
 */
package com.teltario.stickerpicker;

import android.os.AsyncTask;

public class LoadStickersTask extends AsyncTask<Void, String, Void> {

	StickerGridAdapter adapter;
	final StickerGridFragment fragment;

	public LoadStickersTask(StickerGridFragment fragment, StickerGridAdapter gridAdapter) {
		this.fragment = fragment;
		this.adapter = gridAdapter;
	}

	@Override
	protected void onPreExecute() {
		adapter.clear();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		// The fragment's field now points to a new list, separate from the adapter's list, which
		// is refilled only through progress updates.
		fragment.stickerPaths = fragment.loadStickerPaths(fragment.type, fragment.folder);
		for (int i = 0; i < fragment.stickerPaths.size(); ++i) {
			publishProgress(new String[] { fragment.stickerPaths.get(i) });
			// Cancellation is checked after each published path, so a cancelled task stops adding
			// cells.
			if (isCancelled()) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		appendProgress(progress);
		super.onProgressUpdate(progress);
	}

	protected void appendProgress(String... progress) {
		adapter.addPath(progress[0]);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPostExecute(Void result) {
		adapter.notifyDataSetChanged();
		super.onPostExecute(result);
	}
}
