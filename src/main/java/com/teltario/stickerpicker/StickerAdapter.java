/*
 * Supplies grid cells for a list of image paths, reusing recycled cells through a holder kept in
 * each view's tag. Each cell gets the same square layout and is handed to an ImageLoader with its
 * path, the type code and that square size as the display size. The list is the caller's own
 * object, so addItem and clear change it directly.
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

public class StickerAdapter extends BaseAdapter {
	int numColumns;
	int imageSize;
	private final LayoutInflater mInflater;
	private final Context mContext;
	/**
	 * getView casts each element to String.
	 */
	private final ArrayList items;
	private final int type;
	public ImageLoader cache;
	private RelativeLayout.LayoutParams layoutParams = null;

	public StickerAdapter(Context context, ArrayList paths, String folder,
			int type, int columnNum, int imageViewSize) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.items = paths;
		this.type = type;
		this.numColumns = columnNum;
		this.imageSize = imageViewSize;
		this.cache = new ImageLoader(context);
	}

	public void addItem(String item) {
		this.items.add(item);
	}

	public void clear() {
		this.items.clear();
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		StickerCellHolder holder;
		if (convertView == null) {
			// A null parent means the layout's root params are not resolved against the grid; the
			// shared params set below replace them.
			convertView = mInflater.inflate(R.layout.stickerpicker_grid_cell,
					null);
			holder = new StickerCellHolder(this);
			holder.imageView = ((ImageView) convertView
					.findViewById(R.id.image));
			convertView.setTag(holder);
		} else
			holder = (StickerCellHolder) convertView.getTag();
		// One LayoutParams object is built on first use and shared by every cell; its width and
		// height also go to displayImage as the target size.
		ensureLayoutParams();
		holder.imageView.setLayoutParams(layoutParams);
		this.cache.displayImage((String) this.items.get(position), holder.imageView,
				this.type, layoutParams.width, layoutParams.height);
		return convertView;
	}

	private void ensureLayoutParams() {
		if (layoutParams == null) {
			// The -1 (MATCH_PARENT) values are overwritten at once with imageSize on both axes,
			// giving a square of that size.
			layoutParams = new RelativeLayout.LayoutParams(-1, -1);
			layoutParams.width = imageSize;
			layoutParams.height = imageSize;
		}
	}
}
