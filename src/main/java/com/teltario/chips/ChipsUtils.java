/*
 * Builds recipient chip views and keeps them in step with a map of recipients keyed by lower-cased
 * email address, so each address appears only once whatever its case. addChipIfAbsent and
 * addAddressChip first check the map and pick a color from the recipient's domain. They then go
 * through addChip to attach a chip to its container, and removeChip drops the key again. The
 * remaining helpers open the system contacts screens for a recipient.
 */
package com.teltario.chips;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.emailcommon.mail.Address;
import com.teltario.calendar.R;

import java.util.LinkedHashMap;

public class ChipsUtils {
	static public boolean isSdkAtLeastIcs() {
		// API level 14 is Android 4.0, Ice Cream Sandwich.
		return Build.VERSION.SDK_INT >= 14;
	}
	
	static public AsusChipsEntry createEntry(String email, String name, long contactId, Uri photoUri) {
		return AsusChipsEntry.create(email, name, contactId, photoUri);
	}
	
	static public AsusChipsEntry createEntry(Address address, long contactId, Uri photoUri) {
		return AsusChipsEntry.create(address, contactId, photoUri);
	}
	
	/**
	 * A null entry adds nothing. Chips placed inside a LinearLayout are display-only and not
	 * clickable, while chips in any other container get the callback and a recipient type. A
	 * hidden parent is made visible first so that its first chip shows.
	 */
	static public void addChip(AsusChipsEntry entry, ViewGroup parent, Context context, int color, ChipCallback callback) {
		if (entry != null) {
			boolean isInEntry = parent instanceof LinearLayout;
			AsusChipsTextView chip = new AsusChipsTextView(context);
			chip.setText(entry.getDisplayName());
			chip.setTextColor(color);
			chip.setTag(entry);
			
			if (isInEntry) {
				chip.setClickable(false);
			} else {
				AsusChipsTextView.RecipientType type = AsusChipsTextView.RecipientType.RECIPIENT_TO;
				AsusChipsTextView.RecipientCallFrom from = AsusChipsTextView.RecipientCallFrom.CALL_FROM_COMPOSE_MAIL;
				
				// Only the To container id is matched here; any other id keeps the RECIPIENT_TO
				// default set above.
				switch (parent.getId()) {
					case R.id.to_show_chips_container:
						type = AsusChipsTextView.RecipientType.RECIPIENT_TO;
						from = AsusChipsTextView.RecipientCallFrom.CALL_FROM_COMPOSE_MAIL;
						break;
				}
				
				chip.setCallBack(callback);
				chip.setType(type);
				
			}
			
			if (parent.getVisibility() != View.VISIBLE) {
				parent.setVisibility(View.VISIBLE);
			}
			
			parent.addView(chip);
		}
	}
	
	// Addresses outside the given domain are shown in red.
	static private int getChipColor(Context context, String address, String domain) {
		int color;
		
		if (TextUtils.isEmpty(address) || TextUtils.isEmpty(domain) ||
				!address.endsWith(domain)) {
			color = 0xffff0000;
		} else {
			color = context.getResources().getColor(R.color.asus_recipient_chips_text);
		}
		
		return color;
	}
	
	static public void addChipIfAbsent(AsusChipsEntry entry, ViewGroup parent, Context context,
			LinkedHashMap<String, Address> recipient, String domain, ChipCallback callback) {
		// entry must not be null, since its address is read at once; a null address adds nothing.
		Address address = entry.getAddress();
		
		if (address != null && !recipient.containsKey(address.getAddress().toLowerCase())) {
			recipient.put(address.getAddress().toLowerCase(), address);
			addChip(entry, parent, context, getChipColor(context, address.getAddress(), domain), callback);
		}
	}
	
	static public void addAddressChip(String email, String name, ViewGroup parent, Context context,
			LinkedHashMap<String, Address> recipient, String domain, ChipCallback callback) {
		// An empty email or null parent adds nothing. The chip's entry has contact id -1 and no
		// photo, and the map stores a new Address built from email and name.
		if (!TextUtils.isEmpty(email) && parent != null) {
			if (!recipient.containsKey(email.toLowerCase())) {
				AsusChipsEntry entry = ChipsUtils.createEntry(email, name, -1, null);
				ChipsUtils.addChip(entry, parent, context, getChipColor(context, email, domain), callback);
				recipient.put(email.toLowerCase(), new Address(email, name));
			}
		}
	}
	
	static public void removeChip(LinkedHashMap<String, Address> recipient, AsusChipsTextView chip) {
		if (recipient != null && chip != null) {
			AsusChipsEntry entry = chip.getTag();
			// Keys are lower-cased the same way they were added, so this removes the map entry
			// stored for the chip; the chip view itself stays in its parent.
			Address address = entry.getAddress();
			
			if (address != null) {
				recipient.remove(address.getAddress().toLowerCase());
			}
		}
	}
	
	static public void showContactCard(final Context context, long contactId, View view) {
		// The contact id is turned into a lookup URI, and the small quick-contact card is shown
		// anchored at view.
		Uri uri = ContentUris.withAppendedId(
				ContactsContract.Contacts.CONTENT_URI, contactId);
		ContactsContract.QuickContact.showQuickContact(context, view,
				ContactsContract.Contacts.getLookupUri(
						context.getContentResolver(), uri),
				ContactsContract.QuickContact.MODE_SMALL, null);
	}
	
	static public void insertContact(Context context, String name, String email) {
		Intent intent = new Intent(Intent.ACTION_INSERT,
				ContactsContract.Contacts.CONTENT_URI);
    	intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
    	intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
    	// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
    	// an Activity.
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	
    	try {
    		context.startActivity(intent);
    	} catch (ActivityNotFoundException e) {
    		e.printStackTrace();
    	}
	}
	
	static public void insertOrEditContact(Context context, String email) {
		// The user can pick an existing contact or create one, prefilled with the email only.
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
		intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		try {
			context.startActivity(intent);
    	} catch (ActivityNotFoundException e) {
    		e.printStackTrace();
    	}
	}
}
