/*
 * Shows one page of stickers as a grid. On view creation it reads the folder and source type from
 * its arguments, fits the columns to the screen width, and starts a task that lists the sticker
 * paths and streams them into the adapter. A tap records the path in the activity's shared recent
 * list and returns it as the activity result. When the view is torn down, the image loader's
 * queued messages, worker threads and cache are released.
 */
package com.teltario.stickerpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.teltario.calendar.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class StickerGridFragment extends Fragment {

	/**
	 * Source type from the arguments: -1 copies the recent list, 0 lists bundled assets and 1
	 * lists a folder on external storage.
	 */
	String folder = "";
	int type = -1;
	/**
	 * At first this is the list shared with the adapter; the load task later replaces it with its
	 * own list, and click handling indexes that list.
	 */
	ArrayList<String> stickerPaths;
	private StickerGridAdapter adapter;
	private GridView gridView;
	private final AdapterView.OnItemClickListener itemClickListener = new GridItemClickListener(this);
	LoadStickersTask loadTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Bundle args = getArguments();
		folder = args.getString("folder");
		type = args.getInt("type");
		stickerPaths = new ArrayList<String>();

		View view = inflater.inflate(R.layout.stickerpicker_grid_main, container, false);

		WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int size = getResources().getDimensionPixelSize(R.dimen.sticker_picker_photo_size);
		int spacing = getResources().getDimensionPixelSize(R.dimen.sticker_picker_photo_spacing);

		// Fit as many columns as the screen width allows.
		int column = (int) Math.floor(screenWidth / (size + spacing));
		// A zero column count, when one photo plus spacing is wider than the screen, falls back to
		// a resource default.
		if (column <= 0) {
			column = getResources().getInteger(R.integer.sticker_picker_grid_default_column);
		}
		// Integer division; e.g. width 1080, size 200 and spacing 16 give 5 columns and cells of
		// 1080/5 - 16 = 200 pixels.
		int cellSize = screenWidth / column - spacing;

		adapter = new StickerGridAdapter(getActivity(), stickerPaths, folder, type, column, cellSize);

		gridView = (GridView) view.findViewById(R.id.stickerGrid);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setNumColumns(column);

		loadTask = new LoadStickersTask(this, adapter);
		loadTask.execute();

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Queued handler messages are removed and the executor is told to stop at once before the
		// loader is dropped; the nulled fields make a repeat pass skip these steps.
		if (adapter.imageLoader.handler != null) {
			adapter.imageLoader.handler.removeCallbacksAndMessages(null);
			adapter.imageLoader.handler = null;
		}
		if (adapter.imageLoader.executorService != null) {
			adapter.imageLoader.executorService.shutdownNow();
			adapter.imageLoader.executorService = null;
		}

		adapter.imageLoader.clearCache();
		adapter.imageLoader = null;
		gridView = null;
	}

	/**
	 * Returns null for an empty folder name; otherwise a new list, which is empty for an unknown
	 * type, a missing folder, a null context or an IOException.
	 */
	final ArrayList<String> loadStickerPaths(int type, String folder) {
		ArrayList<String> result = null;
		String[] paths = null;
		if (!folder.isEmpty()) {
			switch (type) {
			case 0:
				try {
					Context context = getActivity();
					if (context != null) {
						AssetManager assetMgr = context.getAssets();
						paths = assetMgr.list("stickers/" + folder);
						if (paths != null && paths.length > 0) {
							for (int i = 0; i < paths.length; ++i) {
								// Asset names are prefixed with their folder so they can be opened
								// from the asset root.
								paths[i] = "stickers/" + folder + File.separator + paths[i];
							}
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				File f = new File(Environment.getExternalStorageDirectory().toString() + "/AsusCalendarStickers/"
						+ folder);
				if (f.exists() && f.isDirectory()) {
					paths = f.list();
					for (int i = 0; paths != null && i < paths.length; ++i) {
						// Names become absolute paths under the external storage directory.
						paths[i] = Environment.getExternalStorageDirectory().toString() + "/AsusCalendarStickers/"
								+ folder + File.separator + paths[i];
					}
				}
				break;
			case -1:
				// A copy, so later changes to the recent list do not alter this page's list.
				result = new ArrayList<String>(StickerPickerActivity.recentStickers);
				break;
			}

			if (result == null) {
				result = new ArrayList<String>();
				if (paths != null) {
					result.addAll(Arrays.asList(paths));
				}
			}
		}
		return result;
	}

	final void finishWithResult(String path, int type) {
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		// Choosing the empty-sticker marker returns a null imagePath, with pathType still set.
		if (path.equals(StickerPickerActivity.EMPTY_STICKER)) {
			bundle.putString("imagePath", null);
		} else {
			bundle.putString("imagePath", path);
		}
		bundle.putInt("pathType", type);
		resultIntent.putExtras(bundle);
		getActivity().setResult(Activity.RESULT_OK, resultIntent);
		getActivity().finish();
	}

	/**
	 * Places a path at index 1 of the shared recent list, leaving index 0 ahead of it: a listed
	 * path is moved there unless it is already there, and a new path is inserted there after the
	 * last entry is dropped if the list already holds max, so max 21 keeps 21 entries.
	 */
	final void recordRecent(String path, int max) {
		if (!path.equals(StickerPickerActivity.EMPTY_STICKER)) {
			if (StickerPickerActivity.recentStickers.contains(path)) {
				if (!StickerPickerActivity.recentStickers.get(1).equals(path)) {
					StickerPickerActivity.recentStickers.remove(path);
					StickerPickerActivity.recentStickers.add(1, path);
				}
			} else {
				if (StickerPickerActivity.recentStickers.size() >= max) {
					StickerPickerActivity.recentStickers.remove(StickerPickerActivity.recentStickers.getLast());
				}
				StickerPickerActivity.recentStickers.add(1, path);
			}
		}
	}

	public GridView getGridView() {
		return gridView;
	}
}
