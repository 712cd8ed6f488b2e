/*
 * Shows a list of actions for one recipient chip and reports the chosen action to an
 * ActionDialogListener. newInstance puts the entry, the recipient type and where the call came
 * from into the fragment arguments. onCreateDialog reads them back, builds one starting action
 * (send a message when viewing mail, remove the address when composing), wraps it in an
 * AlertDialog titled with the address, and starts a QueryContactTask for that address. setItems
 * can later add more rows, such as those from buildMenuItems, to the same adapter. Choosing a row
 * reports its action and dismisses the dialog, and every dismissal is also passed on to the
 * listener.
 */
package com.teltario.chips;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import com.android.emailcommon.utility.EmailAsyncTask;
import com.teltario.calendar.R;

import java.util.ArrayList;

@SuppressLint("InlinedApi")
public class ChipsActionDialog extends DialogFragment implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Static, so every dialog instance shares it.
	 */
	final static EmailAsyncTask.Tracker tracker = new EmailAsyncTask.Tracker();
	
	
	static Uri emailUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
	/**
	 * Columns read from contact email rows: contact id, display name and thumbnail photo URI.
	 */
	final static String[] PROJECTION = new String[] {ContactsContract.CommonDataKinds.Email.CONTACT_ID,
			ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI};
	
	ActionDialogListener listener;
	private AsusChipsTextView.RecipientType recipientType = AsusChipsTextView.RecipientType.RECIPIENT_TO;
	private AsusChipsTextView.RecipientCallFrom callFrom = AsusChipsTextView.RecipientCallFrom.CALL_FROM_COMPOSE_MAIL;
	private AlertDialog.Builder builder=null;
	private AlertDialog dialog=null;
	AsusChipsEntry entry = null;
	private RecipientAdapter2 adapter;
	private ArrayList<RecipientItem> items = new ArrayList<RecipientItem>();
	
	public static ChipsActionDialog newInstance(AsusChipsEntry entry, AsusChipsTextView.RecipientType type, AsusChipsTextView.RecipientCallFrom call){
		
		ChipsActionDialog dialog = new ChipsActionDialog();
		Bundle bundle = new Bundle();
		// These keys must match the ones onCreateDialog reads.
		bundle.putParcelable("chips_entry", entry);
		bundle.putSerializable("chips_type", type);
		bundle.putSerializable("chips_from", call);
		dialog.setArguments(bundle);
		return dialog;
		
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);
		// Values come from the arguments, which Android keeps when it recreates the fragment, so a
		// rebuilt dialog shows the same chip.
		entry = getArguments().getParcelable("chips_entry");
		recipientType = (AsusChipsTextView.RecipientType)getArguments().getSerializable("chips_type");
		callFrom = (AsusChipsTextView.RecipientCallFrom)getArguments().getSerializable("chips_from");
		
		builder = new AlertDialog.Builder(getActivity());
		// The builder must exist before buildDialog runs. buildDialog also creates the adapter
		// through setItems before passing it to builder.setAdapter.
		dialog = buildDialog();
		
		lookupContact();
		return dialog;
	}
	
	
	private void lookupContact(){
		// If there is no address, no contact lookup runs and the dialog keeps only its starting
		// action.
		if(entry.getAddress() != null)
			new QueryContactTask(this, getActivity(), 
				entry.getAddress()).cancelPreviousAndExecuteParallel(new Void[0]);
	}
	
	
	private AlertDialog createDialog(){
		AlertDialog builderDialog = builder.create();
		// The title shows the address when there is one, as lookupContact also allows null.
		builderDialog.setTitle(entry.getAddress() != null ? entry.getAddress().toString() : null);
		// This replaces the row listener that builder.setAdapter installed, so taps go to
		// onItemClick and not to the empty onClick.
		builderDialog.getListView().setOnItemClickListener(this);
		return builderDialog;
	}
	
	
	private AlertDialog buildDialog(){
		ArrayList<RecipientItem> items = buildItems(entry);
		setItems(items);
		
		builder.setAdapter(adapter, this);
		return createDialog();
	}
	
	private ArrayList<RecipientItem> buildItems(AsusChipsEntry entry) {
		
		ArrayList<RecipientItem> items = new ArrayList<RecipientItem>();
		
		// Viewing mail gives "send message", and any other origin gives "remove address", so the
		// list always starts with exactly one row.
		if(callFrom == AsusChipsTextView.RecipientCallFrom.CALL_FROM_VIEW_MAIL){
			items.add(new RecipientItem(this, getResources().getString(R.string.asus_recipient_send_message), RecipientAction.ACTION_SEND_MESSAGE));
		}else{
			items.add(new RecipientItem(this, getResources().getString(R.string.asus_recipient_remove_address), RecipientAction.ACTION_REMOVE_ITEM));
		}
		
		return items;
	}
	
	/**
	 * viewOnly true gives one row, "view contact". False gives two rows: "create contact" and "add
	 * to contact".
	 */
	final ArrayList<RecipientItem> buildMenuItems(boolean viewOnly, Context context){

		ArrayList<RecipientItem> items = new ArrayList<RecipientItem>();
		if(viewOnly){
			items.add(new RecipientItem(this, context.getResources().getString(R.string.asus_recipient_view_contact_info), RecipientAction.ACTION_VIEW_CONTACT));
		}else{
			items.add(new RecipientItem(this, context.getResources().getString(R.string.asus_recipient_create_new_contact), RecipientAction.ACTION_CREATE_CONTACT));
			items.add(new RecipientItem(this, context.getResources().getString(R.string.asus_recipient_add_to_contact), RecipientAction.ACTION_ADD_TO_CONTACT));
		}
		return items;
		
	}
	

	final void setItems(ArrayList<RecipientItem> items){
		// The first call, while the list is empty, adopts the given list and builds the adapter
		// around it. Later calls add rows and refresh the adapter. buildDialog always makes the
		// first call, with one item.
		synchronized (this.items) {
			if(this.items.isEmpty()){
				this.items = items;
				adapter = new RecipientAdapter2(this, getActivity(), android.R.layout.simple_list_item_1, this.items);
			}else{
				this.items.addAll(items);
				adapter.notifyDataSetChanged();
			}
		}
		
	}

	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		
		// The row listener is removed first, so further taps before the dialog closes do not
		// report a second action.
		dialog.getListView().setOnItemClickListener(null);
		RecipientItem item = (RecipientItem) parent.getAdapter().getItem(position);
		if(null != listener){
			listener.onActionSelected(item.getAction());
		}
		dialog.dismiss();
	}

	
	@Override
    public void onDismiss(final DialogInterface dialog) {
        // The listener hears about every dismissal, whether it follows a chosen action or a
        // cancel.
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
	
	
	
	public void setListener(final ActionDialogListener listener) {
        this.listener = listener;
    }

	/**
	 * What a menu item of the dialog does.
	 */
	public enum RecipientAction {
		ACTION_SEND_MESSAGE,
		ACTION_REMOVE_ITEM,
		ACTION_VIEW_CONTACT,
		ACTION_CREATE_CONTACT,
		ACTION_ADD_TO_CONTACT
	}
	
}
