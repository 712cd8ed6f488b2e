/*
 * Shows a dialog that lists one contact's phone numbers or email addresses for a chosen birthday
 * action. showForContact packs the action's ordinal and the contact id into the fragment
 * arguments. onCreateDialog reads them back, queries the matching contacts data table and converts
 * the result to a MatrixCursor. It then hands that cursor to BirthdayActionAdapter. Taps go to a
 * BirthdayActionClickListener built with this fragment. The static helpers build call, SMS or mail
 * intents for a given number or address.
 */
package com.android.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import com.teltario.calendar.R;

public class BirthdayActionChoiceDialogFragment extends DialogFragment {
    /**
     * BirthdayActionAdapter reads these columns by position, so their order matters. The email
     * query reuses this same projection.
     */
    private static final String[] PROJECTION = {
        Phone._ID,
        Phone.NUMBER,
        Phone.TYPE,
        Phone.LABEL
    };
    
    /**
     * Set in onCreateDialog from the arguments and read by the adapter while binding rows.
     */
    BirthdayAction action;
    BirthdayActionAdapter adapter;
    final OnClickListener clickListener = new BirthdayActionClickListener(this);
    
    public static void showForContact(FragmentManager fm, BirthdayAction action, long contactId) {
        
        final BirthdayActionChoiceDialogFragment dialogFragment = new BirthdayActionChoiceDialogFragment();
        Bundle argument = new Bundle();
        // The enum travels as its ordinal, so reordering BirthdayAction constants changes how
        // stored arguments map back; for example, EMAIL is 2.
        argument.putInt("wish_action", action.ordinal());
        argument.putLong("wish_to_contact_id", contactId);
        dialogFragment.setArguments(argument);
        
        dialogFragment.show(fm, "ChooseDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        final int wishAction = getArguments().getInt("wish_action");
        // Indexes values() with the stored ordinal. A value outside 0 to 3 would throw
        // ArrayIndexOutOfBoundsException.
        action = BirthdayAction.values()[wishAction];
        final long contactId = getArguments().getLong("wish_to_contact_id");
        
        int titleRes = 0;
        Uri uri = null;
        
        switch(action) {
        case CALL:
			uri = Phone.CONTENT_URI;
			titleRes = R.string.birthday_action_call;
			break;

        case SEND_MESSAGE:
			uri = Phone.CONTENT_URI;
			titleRes = R.string.birthday_action_sendmessage;
			break;
        	
        case EMAIL:
			uri = Email.CONTENT_URI;
			titleRes = R.string.birthday_action_email;
			break;

        // POST_WALL lands here, leaving uri null and titleRes 0.
        default:
			break;
        }

        // Selects rows whose Data.RAW_CONTACT_ID equals contactId, bound as a string selection
        // argument.
        final Cursor cursor = getActivity().getContentResolver().query(
        		uri, 
        		PROJECTION, 
        		Data.RAW_CONTACT_ID + "=?", 
        		new String[] { String.valueOf(contactId) },
        		null /* sort order */);
        
        MatrixCursor matrix;
        if (cursor != null) {
        	try {
        		// The conversion happens before the finally block closes the provider cursor, and
        		// the adapter only ever sees the MatrixCursor.
        		matrix = BitmapUtils.toMatrixCursor(cursor);
        	} finally {
        		cursor.close();
        	}
        } else {
        	// With no provider cursor the adapter gets a null cursor, so the list shows no rows.
        	matrix = null;
        }

        adapter = new BirthdayActionAdapter(this,
                getActivity(), android.R.layout.simple_list_item_2,
                matrix, /* autoRequery */ false);


        return new AlertDialog.Builder(getActivity())
                .setTitle(titleRes)
                .setAdapter(adapter, clickListener)
                .create();
    }
    
    /**
     * Each helper wraps the value in a scheme-specific URI with Uri.fromParts, which encodes it;
     * for example, smsto with 555 1234 gives smsto:555%201234.
     */
    static Intent smsIntent(String number) {
		final Uri uri = Uri.fromParts("smsto", number, null);
		return new Intent(Intent.ACTION_SENDTO, uri);
    }
    
    static Intent mailIntent(String to) {
		final Uri uri = Uri.fromParts("mailto", to, null);
		return new Intent(Intent.ACTION_SENDTO, uri);
    }
    
    static Intent callIntent(String number) {
		final Uri uri = Uri.fromParts("tel", number, null);
		// ACTION_CALL places the call directly rather than opening the dialer, which requires the
		// CALL_PHONE permission.
		return new Intent(Intent.ACTION_CALL, uri);
    }

    enum BirthdayAction {
        CALL,
        SEND_MESSAGE,
        EMAIL,
        POST_WALL
    }
}
