/*
 * Binds each row of a contact-data cursor into a two-line list item. The first line shows the
 * value in column 1. The second line shows a localized phone or email type label, chosen by the
 * owning dialog fragment's current action.
 */
package com.android.calendar;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

class BirthdayActionAdapter extends ResourceCursorAdapter {
    /**
     * Read on every bind, so the fragment's action must be set before the list binds any row.
     */
    final BirthdayActionChoiceDialogFragment dialogFragment;
    
    public BirthdayActionAdapter(
    		BirthdayActionChoiceDialogFragment dialogFragment, 
    		Context context,
            int layout, 
            Cursor cursor, 
            boolean autoRequery) {
        super(context, layout, cursor, autoRequery);
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    	final TextView text1 = (TextView) view.findViewById(android.R.id.text1);
    	final TextView text2 = (TextView) view.findViewById(android.R.id.text2);
    	// Columns are read by position in the order of the dialog fragment's PROJECTION: 1 is the
    	// value, 2 is the type code and 3 is the custom label.
    	text1.setText(cursor.getString(1));

    	String type = null;
    	switch (dialogFragment.action) {
    	case CALL:
    	case SEND_MESSAGE:
	    	type = Phone.getTypeLabel(
	    			dialogFragment.getResources(), 
	    			cursor.getInt(2), 
	    			cursor.getString(3)).toString();
    		break;

    	case EMAIL:
	    	type = Email.getTypeLabel(
	    			dialogFragment.getResources(), 
	    			cursor.getInt(2), 
	    			cursor.getString(3)).toString();
    		break;

    	// For any other action, such as POST_WALL, type stays null and the second line is set with
    	// null.
    	default:
    		break;
    	}
    	text2.setText(type);
    }
}
