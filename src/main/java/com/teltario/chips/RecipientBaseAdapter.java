package com.teltario.chips;

import android.accounts.Account;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.teltario.calendar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The suggestions under a recipient field: the e-mail addresses of the contacts whose name or
 * address starts with the typed text (the contacts provider's e-mail filter), under a label row
 * for the local contacts. Contact rows are RecipientEntry type 0 and label rows type 1; each row's
 * view gets its type as its id, which is how subclasses tell the two apart.
 */
public abstract class RecipientBaseAdapter extends BaseAdapter implements Filterable {

	/** Query type of e-mail addresses, the one this adapter runs. */
	static final int QUERY_TYPE_EMAIL = 0;
	/** The label over the rows of the device's own contacts. */
	static final String LOCAL_CONTACTS_LABEL = "Local Contacts";
	/**
	 * Sent to the provider as its limit, so at most 10 address rows plus the label.
	 */
	private static final int MAX_RESULTS = 10;

	// Column indexes follow this order. The name is the contact's (Email.DISPLAY_NAME would be
	// data4, a label of the address itself, which is seldom set).
	private static final String[] PROJECTION = new String[] {
			Contacts.DISPLAY_NAME,
			Contacts.DISPLAY_NAME_SOURCE,
			Email.ADDRESS,
			Email._ID,
			Email.LOOKUP_KEY,
			Email.CONTACT_ID,
			Email.PHOTO_ID,
			Email.PHOTO_THUMBNAIL_URI};

	private final Context mContext;
	private final LayoutInflater mInflater;
	private Account mAccount;
	private RecipientsChangeListener mListener;
	/**
	 * Replaced whole on each publish and never changed in place, so getView reads a stable list on
	 * the UI thread.
	 */
	private List<RecipientEntry> mEntries = Collections.emptyList();

	public RecipientBaseAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * The account the message goes out from; the contacts provider ranks that account's contacts
	 * first.
	 */
	public void setAccount(Account account) {
		mAccount = account;
	}

	public int getQueryType() {
		return QUERY_TYPE_EMAIL;
	}

	public void registerRecipientsChangeListener(RecipientsChangeListener listener) {
		mListener = listener;
	}

	/** The layout of the rows of a RecipientEntry type. */
	protected abstract int getItemLayout(int type);

	/** The id of the TextView of a contact row that shows the name. */
	public int getDisplayNameId() {
		return android.R.id.title;
	}

	/** The id of the TextView of a contact row that shows the address. */
	public int getDestinationId() {
		return android.R.id.text1;
	}

	@Override
	public int getCount() {
		return mEntries.size();
	}

	@Override
	public Object getItem(int position) {
		return mEntries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change with every new result.
		return position;
	}

	/** Labels cannot be picked. */
	@Override
	public boolean isEnabled(int position) {
		return mEntries.get(position).isSelectable();
	}

	/**
	 * A contact row shows the name (empty when the contact has none, so the address stands
	 * alone) over the address; a label row shows the label in its header view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecipientEntry entry = mEntries.get(position);
		int type = entry.getType();
		// A recycled row is reused only for a row of the same type.
		View view = (convertView != null && convertView.getId() == type) ? convertView
				: mInflater.inflate(getItemLayout(type), parent, false);
		// Stored for the recycling check above. A row inflated from the other layout lacks the
		// TextViews looked up below.
		view.setId(type);
		if (entry.isSelectable()) {
			String name = entry.getDisplayName();
			((TextView) view.findViewById(getDisplayNameId())).setText(
					TextUtils.equals(name, entry.getDestination()) ? null : name);
			((TextView) view.findViewById(getDestinationId())).setText(entry.getDestination());
		} else {
			((TextView) view.findViewById(R.id.header)).setText(entry.getDisplayName());
		}
		return view;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				// Empty text leaves values null, which publishes as an empty list.
				if (!TextUtils.isEmpty(constraint)) {
					// performFiltering runs on the filter's worker thread; mEntries is swapped
					// only in publishResults, on the UI thread.
					List<RecipientEntry> entries = queryContacts(constraint.toString());
					results.values = entries;
					results.count = entries.size();
				}
				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				mEntries = results.values != null ? (List<RecipientEntry>) results.values
						: Collections.<RecipientEntry>emptyList();
				if (mListener != null) {
					mListener.onRecipientsChanged(mEntries);
				}
				// The listener hears of the new rows before the list redraws.
				notifyDataSetChanged();
			}

			/** A picked row goes into the field as its address. */
			@Override
			public CharSequence convertResultToString(Object resultValue) {
				return ((RecipientEntry) resultValue).getDestination();
			}
		};
	}

	/**
	 * Runs on the filter's thread. The first address of each contact is its primary row; the
	 * label comes first when anything matched.
	 */
	private List<RecipientEntry> queryContacts(String constraint) {
		// appendPath encodes the typed text, so "jo sm" travels as one segment, "jo%20sm".
		Uri.Builder builder = Email.CONTENT_FILTER_URI.buildUpon().appendPath(constraint)
				.appendQueryParameter(ContactsContract.LIMIT_PARAM_KEY, String.valueOf(MAX_RESULTS));
		// Without an account, no ranking parameters are sent.
		if (mAccount != null) {
			builder.appendQueryParameter(ContactsContract.PRIMARY_ACCOUNT_NAME, mAccount.name);
			builder.appendQueryParameter(ContactsContract.PRIMARY_ACCOUNT_TYPE, mAccount.type);
		}
		List<RecipientEntry> entries = new ArrayList<RecipientEntry>();
		Cursor cursor = mContext.getContentResolver().query(builder.build(), PROJECTION, null, null, null);
		if (cursor == null) {
			return entries;
		}
		try {
			HashSet<Long> contacts = new HashSet<Long>();
			while (cursor.moveToNext()) {
				// The label is added only once a row exists, so no matches gives an empty list,
				// not a lone label.
				if (entries.isEmpty()) {
					entries.add(RecipientEntry.fromLabel(LOCAL_CONTACTS_LABEL));
				}
				// Column 5 is CONTACT_ID. The set marks the first row seen for each contact as
				// primary, in whatever order the rows come.
				long contactId = cursor.getLong(5);
				if (contacts.add(contactId)) {
					// Arguments follow PROJECTION order: name, name source, address, data id,
					// lookup key, contact id, photo id, thumbnail.
					entries.add(RecipientEntry.fromDataRow(cursor.getString(0), cursor.getInt(1),
							cursor.getString(2), cursor.getInt(3), cursor.getString(4), contactId,
							cursor.getLong(6), cursor.getString(7)));
				} else {
					entries.add(RecipientEntry.fromNonPrimaryRow(cursor.getString(0), cursor.getInt(1),
							cursor.getString(2), cursor.getInt(3), cursor.getString(4), contactId,
							cursor.getLong(6), cursor.getString(7)));
				}
			}
		} finally {
			cursor.close();
		}
		return entries;
	}
}
