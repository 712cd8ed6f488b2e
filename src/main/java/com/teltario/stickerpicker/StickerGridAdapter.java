/*
 * Backs the sticker grid with a list of path strings; each cell shows a square image of a fixed
 * pixel size, and the path, source type and size are handed to an ImageLoader to fill it.
 */
package com.teltario.stickerpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teltario.calendar.R;

import java.util.ArrayList;

public class StickerGridAdapter extends BaseAdapter {

	private final Context mContext;
	/**
	 * The caller's list is stored, not copied, so addPath and clear change that same list.
	 */
	private final ArrayList<String> paths;
	private final int type;
	public ImageLoader imageLoader;
	private final LayoutInflater mInflater;

	private RelativeLayout.LayoutParams mParams = null;
	int numColumns;
	/**
	 * Width and height in pixels given to each cell's image and to the loader.
	 */
	int cellSize;

	public StickerGridAdapter(Context context, ArrayList<String> ps, String folder, int t, int numColumns,
			int backgroundSize) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		paths = ps;
		type = t;
		this.numColumns = numColumns;
		this.cellSize = backgroundSize;
		this.imageLoader = new ImageLoader(context);
	}

	public void addPath(String p) {
		paths.add(p);
	}

	public void clear() {
		paths.clear();
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridCellHolder cell;
		View view = convertView;
		// New cells are inflated and tagged with a holder; recycled cells take the holder from
		// their tag and skip the view lookup.
		if (view == null) {
			view = mInflater.inflate(R.layout.stickerpicker_grid_cell, null);
			cell = new GridCellHolder(this);
			cell.imageView = (ImageView) view.findViewById(R.id.image);
			view.setTag(cell);
		} else {
			cell = (GridCellHolder) view.getTag();
		}

		// All cells share one params object, so every image view is sized cellSize by cellSize.
		ensureLayoutParams();
		cell.imageView.setLayoutParams(mParams);

		this.imageLoader.displayImage(paths.get(position), cell.imageView, type, mParams.width, mParams.height);
		return view;
	}

	private void ensureLayoutParams() {
		if (mParams == null) {
			// The -1 (match parent) values are replaced at once by the fixed cell size.
			mParams = new RelativeLayout.LayoutParams(-1, -1);
			mParams.width = this.cellSize;
			mParams.height = this.cellSize;
		}
	}
}
