/*
 * Looks up one address in the contacts email data in the background and feeds the result to a
 * ChipsActionDialog. queryAddress builds the selection and runs the query. applyCursor, reached
 * through onSuccess, sets the dialog's entry and tells its listener, then rebuilds the dialog menu
 * according to whether the address is stored. The context is held weakly, and each step skips its
 * context work if it is gone.
 */
package com.teltario.chips;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.emailcommon.mail.Address;
import com.android.emailcommon.utility.EmailAsyncTask;

import java.lang.ref.WeakReference;

class QueryContactTask extends EmailAsyncTask {
	final ChipsActionDialog dialog;
	private final Address address;
	private WeakReference<Context> contextRef;
	
	protected Cursor queryAddress(Void[] params) {
		StringBuilder selection = new StringBuilder();
		String addr = address.getAddress();
		selection.append("data1")
			.append(" LIKE '")
			.append(addr.replace("'", "''"))
			.append("'");
		
		Context context = this.contextRef.get();
		Cursor cursor = null;
		
		// If the context was collected, no query runs and a null cursor goes on to applyCursor.
		if(context != null) {
			cursor = context.getContentResolver().query(ChipsActionDialog.emailUri, ChipsActionDialog.PROJECTION, selection.toString(), null, null);
		}
		
		return cursor;
	}
	
	protected void applyCursor(Cursor cursor) {
		try {
			AsusChipsEntry entry;
			boolean isStored = false;
			
			// Only the first row is read, by column position: 0 contact id, 1 display name, 2
			// photo URI.
			if (cursor != null && cursor.moveToFirst()) {
				isStored = true;
				
				Uri photoUri = null;
				String photoUriString = cursor.getString(2);
				if(photoUriString != null) {
					photoUri = Uri.parse(photoUriString);
				}
				
				// A name carried by the address wins over the stored contact name.
				String displayname = address.getPersonal();
				if(displayname == null) {
					displayname = cursor.getString(1);
				}
				
				entry = AsusChipsEntry.create(address.getAddress(), displayname, cursor.getLong(0), photoUri);
				this.dialog.entry = entry;
				ActionDialogListener listener = this.dialog.listener;
				if(listener != null) {
					listener.onEntryResolved(entry);
				}
			}
			
			// The menu is rebuilt even when no row matched, with isStored false.
			Context context = this.contextRef.get();
			if(context != null) {
				this.dialog.setItems(this.dialog.buildMenuItems(isStored, context));
	        }
		} finally {
            // The cursor is closed whatever happens above, including when the listener throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
	}
	
	public QueryContactTask(ChipsActionDialog dialog, Context context, Address address) {
		super(ChipsActionDialog.tracker);
		this.dialog = dialog;
		this.contextRef = new WeakReference<Context>(context);
		this.address = address;
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		return this.queryAddress((Void[])arg0);
	}
	
	@Override
	protected void onSuccess(Object arg0) {
		this.applyCursor((Cursor)arg0);
	}

}
