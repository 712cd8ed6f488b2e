/*
 * Opens a contact picker for email addresses and turns its result into a list of Address objects.
 * invokeContactPicker first tries a custom picker action. That intent carries a bundle asking the
 * picker to show email and an extra capping the selection at 250 entries. If that action cannot be
 * resolved, it falls back to the standard ACTION_PICK on email data. queryContactsInfo reads the
 * picker result either as a single URI or as a list of URIs. It turns that list into a
 * parameterised _id IN (...) selection over ContactsContract.Data. Both paths end in
 * queryEmailAddress, which reads EMAIL_PROJECTION and builds one Address per row.
 */
package com.android.emailcommon.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.android.emailcommon.mail.Address;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtils
{
    /**
     * Column indexes into EMAIL_PROJECTION; they must match its order: address at 0, primary name
     * at 1, alternative name at 2.
     */
    private static final int DISPLAY_NAME_PRIMARY = 1;
    private static final int DISPLAY_NAME_ALTERNATIVE = 2;
    private static final int EMAIL_ADDRESS = 0;
    /**
     * Upper bound on URIs turned into selection placeholders; with more, queryContactsInfo skips
     * the query and returns null.
     */
    private static final int MAX_QUERY_CONTACTS = 800;
    /**
     * Sent to the custom picker as the most entries the user may select.
     */
    private static final int CONTACT_MAXIAM_SIZE = 250;

    public static final String ACTION_ASUS_CONTACT_PICKER = "com.teltario.CONTACT_PICK1";
    public static final String BUNDLE_KEY_DISPLAY_EMAIL = "bDisplayEmail";
    public static final String BUNDLE_CONTACT_MAX_SIZE = "EMAIL_MAX_SELECTABLE_SIZE";
    public static final String EXTRA_BUNDLE ="bundle";
    public static final String EXTRA_URIDATA ="UriData";
    public static final int ACTIVITY_REQUEST_PICK_ATTENDEES = 1;
    public static final int ACTIVITY_REQUEST_PICK_TO_CONTACT = 2;
    public static final int ACTIVITY_REQUEST_PICK_CC_CONTACT = 3;
    public static final int ACTIVITY_REQUEST_PICK_BCC_CONTACT = 4;
    public static final int ASUS_PICKER_RESULT_CODE = 2;
    
    /**
     * requestpickAttendees is passed through unchanged as the request code. If neither the custom
     * action nor the standard pick can be started, the method returns without opening anything.
     */
    public static void invokeContactPicker(Activity activity, int requestpickAttendees) {
        Intent contactintent = new Intent(ACTION_ASUS_CONTACT_PICKER);
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_DISPLAY_EMAIL, true);
        contactintent.putExtra(BUNDLE_CONTACT_MAX_SIZE, CONTACT_MAXIAM_SIZE);
        contactintent.putExtra(EXTRA_BUNDLE, bundle);
        try {
            activity.startActivityForResult(contactintent, requestpickAttendees);
        } catch (ActivityNotFoundException e) {
            try {
                // The standard picker returns one email data row through getData, which the
                // single-URI branch of queryContactsInfo reads.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
                activity.startActivityForResult(intent, requestpickAttendees);
            } catch (Exception e2) {
            }
        }
    }
    
    /**
     * Returns null when data is null, when it carries no URI, or when more than MAX_QUERY_CONTACTS
     * URIs arrive; otherwise it returns a list, possibly empty.
     */
    public static List<Address> queryContactsInfo(Activity activity, Intent data,
            int requestCode) {
        List<Address> contactslist = null;
        if (data != null) {
            ArrayList<Uri> uriData = data.getParcelableArrayListExtra(EXTRA_URIDATA);
            // The list branch runs only when requestCode equals ASUS_PICKER_RESULT_CODE and the
            // URI list is non-empty; every other case falls back to data.getData().
            if (uriData == null || uriData.isEmpty()
                    || requestCode != ASUS_PICKER_RESULT_CODE) {
                Uri uri = data.getData();
                if (uri != null) {
                    contactslist = queryEmailAddress(activity, uri, null, null);
                }
            } else {
                int size = uriData.size();
                if (size <= MAX_QUERY_CONTACTS) {
                    // Three URIs give the selection "_id IN (?,?,?)", with the IDs passed as
                    // selection arguments rather than written into the SQL text.
                    StringBuilder contactindex = new StringBuilder();
                    contactindex.append(ContactsContract.Data._ID).append(" IN (");
                    String contactstr[] = new String[size];
                    for (int i = 0; i < size; i++) {
                        contactindex.append("?");
                        if (i < size - 1)
                            contactindex.append(",");
                        // Takes the second path segment as the row ID, so a path of "data/42"
                        // yields "42"; a URI with fewer than two segments throws
                        // IndexOutOfBoundsException.
                        List list = uriData.get(i).getPathSegments();
                        contactstr[i] = (String)list.get(1);
                    }
                    contactindex.append(")");
                    contactslist = queryEmailAddress(
                            activity, ContactsContract.Data.CONTENT_URI,
                            contactindex.toString(), contactstr);
                }
            }
        }
        return contactslist;
    }

    private static final String[] EMAIL_PROJECTION = new String[] {
        ContactsContract.CommonDataKinds.Email.DATA,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_ALTERNATIVE
    };
    
    /**
     * The cursor is null-checked, and a null cursor or zero rows give an empty list, never null.
     */
    public static List<Address> queryEmailAddress(Activity actvity, Uri uri, String selection,
            String[] selectionArgs) {
        Cursor cursor = actvity.getContentResolver().query(uri, EMAIL_PROJECTION, selection, selectionArgs, null);
        final List<Address> contactslist = new ArrayList<Address>();
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String emailaddress = cursor.getString(EMAIL_ADDRESS);
                        String personal = cursor.getString(DISPLAY_NAME_PRIMARY);
                        // The name falls back from the primary display name to the alternative
                        // one, then to the email address itself.
                        if (TextUtils.isEmpty(personal))
                            personal = cursor.getString(DISPLAY_NAME_ALTERNATIVE);
                        if (TextUtils.isEmpty(personal))
                            personal = new String(emailaddress);
                        contactslist.add(new Address(emailaddress, personal));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return contactslist;
    }
}
