/*
 * Shows RecipientItem labels in the platform's one-line list row layout. The list passed in goes
 * to ArrayAdapter and is also kept as mItems. getItem, getCount and getView all read mItems, so
 * the adapter reflects that list's current contents.
 */
package com.teltario.chips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class RecipientAdapter2 extends ArrayAdapter {
	final ChipsActionDialog dialog;
	private ArrayList<RecipientItem> mItems;
	private Context mContext;
	
	@Override
	public Object getItem(int arg0) {
		return this.getRecipient(arg0);
	}
	
	public RecipientAdapter2(ChipsActionDialog dialog, Context context, int resource, ArrayList objects) {
		super(context, resource, objects);
		this.dialog = dialog;
		mContext = context;
		mItems = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused, and only a missing one is inflated. A null item leaves the
		// row's text as it was.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(android.R.layout.simple_list_item_1, null);
		}
		
        RecipientItem recipientItem = mItems.get(position);
        
        if (recipientItem != null) {
            TextView textView = (TextView)view.findViewById(android.R.id.text1);
            textView.setText(recipientItem.getName());
        }

        return view;
	}
	
	public RecipientItem getRecipient(int position) {
		return this.mItems.get(position);
	}

	@Override
	public int getCount() {
		return this.mItems.size();
	}
}
