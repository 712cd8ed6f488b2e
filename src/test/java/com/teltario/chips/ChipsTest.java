/*
 * Drives the recipient chip views inside a bare activity under Robolectric, using contacts
 * inserted through TestCalendar.addContact. The tests type text and press Enter to make chips
 * through a ChipsEditCallback, and check the validator wrapper. They also open the autocomplete
 * dropdown fed by RecipientAdapter and tap a row, and open ChipsActionDialog for an unknown and a
 * known address. Queries finish off the main thread, so waitFor polls a condition while idling the
 * main looper before any assertion on their results.
 */
package com.teltario.chips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.text.util.Rfc822Tokenizer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.android.emailcommon.mail.Address;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The recipient chips hosted in a plain activity, against the contacts provider stand-in that
 * the test application registers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChipsTest {

    /** A contact with a name and an e-mail address; returns its contact id. */
    private static long addContact(Context context, String name, String email) {
        // The raw id is resolved to the aggregate contact id through the lookup URI, because the
        // adapter and the dialog report contact ids rather than raw ones.
        long raw = TestCalendar.addContact(name, Email.CONTENT_ITEM_TYPE, Email.ADDRESS, email);
        return ContentUris.parseId(ContactsContract.RawContacts.getContactLookupUri(context.getContentResolver(),
                ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, raw)));
    }

    /** Runs the main looper until the background work the views started has come back. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of 10 ms, roughly two seconds; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> dialogItems(ChipsActionDialog dialog) {
        // Reads each row's name from the list the dialog's AlertDialog shows, whose items are
        // RecipientItem instances.
        ListAdapter adapter = ((AlertDialog) dialog.getDialog()).getListView().getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((RecipientItem) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void enterTurnsATypedAddressIntoAChipForTheCallback() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        final LinearLayout chips = new LinearLayout(activity);
        AsusChipsEditTextView field = new AsusChipsEditTextView(activity, null);
        screen.addView(chips);
        screen.addView(field);
        activity.setContentView(screen);
        final List<AsusChipsEntry> completed = new ArrayList<AsusChipsEntry>();
        final LinkedHashMap<String, Address> recipients = new LinkedHashMap<String, Address>();
        final int[] invalid = {0};
        // The callback builds entries with id -1 and records each completion. It adds a chip under
        // the example.com domain unless that address is already present, then clears the field so
        // the next typed text starts empty; an invalid address only bumps the counter.
        field.setCallBack(new ChipsEditCallback() {
            @Override
            public AsusChipsEntry createEntry(Address address, Uri photoUri) {
                return ChipsUtils.createEntry(address, -1, photoUri);
            }

            @Override
            public void onCompleted(AsusChipsEntry entry, AsusChipsEditTextView view) {
                completed.add(entry);
                ChipsUtils.addChipIfAbsent(entry, chips, activity, recipients, "example.com", null);
                view.setText("");
            }

            @Override
            public void onInvalidAddress() {
                invalid[0]++;
            }
        });

        // A name-and-address pair followed by Enter should complete. The text without an @ that
        // follows should then report one invalid address and make no chip.
        field.setText("Ann Lee <ann@example.com>");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.setText("ann at example");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertEquals(1, completed.size());
        assertEquals("ann@example.com", completed.get(0).getAddress().getAddress());
        assertEquals(1, invalid[0]);
        assertEquals(1, chips.getChildCount());
        AsusChipsTextView chip = (AsusChipsTextView) chips.getChildAt(0);
        // The chip shows the display name rather than the address and carries the entry as its
        // tag, while recipients are keyed by the bare address.
        assertEquals("Ann Lee", chip.getText().toString());
        assertSame(completed.get(0), chip.getTag());
        assertTrue(recipients.containsKey("ann@example.com"));

        // Two typed addresses make two chips.
        field.setText("Bo Chen <bo@example.com>, cy@example.com");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(3, chips.getChildCount());
        assertEquals("Bo Chen", ((AsusChipsTextView) chips.getChildAt(1)).getText().toString());
        assertTrue(recipients.containsKey("cy@example.com"));
    }

    @Test
    public void chipsValidatorRefusesAnInvalidAddress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChipsAddressTextView field = new ChipsAddressTextView(activity, null);
        // The validator set here is expected to come back wrapped in a ChipsValidator that still
        // applies this isValid.
        field.setValidator(new AutoCompleteTextView.Validator() {
            @Override
            public boolean isValid(CharSequence text) {
                return Address.isAllValid(text.toString());
            }

            @Override
            public CharSequence fixText(CharSequence invalidText) {
                return "";
            }
        });

        AutoCompleteTextView.Validator validator = field.getValidator();
        assertTrue(validator instanceof ChipsValidator);
        assertFalse(validator.isValid("ann at example"));
        assertTrue(validator.isValid("ann@example.com"));
    }

    @Test
    public void theDropdownListsTheMatchingContactsAndAPickBecomesAChip() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // Of the three contacts, only Alice Smith and Alan Grey match al by name; Bob Stone should
        // not appear.
        long alice = addContact(activity, "Alice Smith", "alice@example.com");
        addContact(activity, "Bob Stone", "bob@example.com");
        addContact(activity, "Alan Grey", "alan@work.org");
        AsusChipsEditTextView field = new AsusChipsEditTextView(activity, null);
        activity.setContentView(field);
        final RecipientAdapter adapter = new RecipientAdapter(activity, field);
        adapter.setAccount(new Account("me@example.com", "com.example"));
        field.setTokenizer(new Rfc822Tokenizer());
        field.setAdapter(adapter);
        // What the window manager does for a shown window, which Robolectric leaves out on SDK 35:
        // the window is visible and has the focus, so the dropdown may open.
        field.getViewRootImpl().dispatchAppVisibility(true);
        controller.windowFocusChanged(true);
        field.requestFocus();

        // Typed at the cursor, as the keyboard does.
        field.append("al");
        // Filtering runs in the background, so rows only appear after the main looper has
        // delivered them.
        waitFor(() -> adapter.getCount() > 0);

        // There are three rows: a disabled header at position 0 labelled with the contacts-search
        // name, then the two matches in either order, hence the set comparison.
        assertEquals(3, adapter.getCount());
        TextView label = (TextView) adapter.getView(0, null, null).findViewById(R.id.header);
        assertEquals(activity.getString(R.string.contacts_search_displayname), label.getText().toString());
        HashSet<String> rows = new HashSet<String>();
        for (int i = 1; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, null);
            rows.add(((TextView) row.findViewById(adapter.getDisplayNameId())).getText() + " <"
                    + ((TextView) row.findViewById(adapter.getDestinationId())).getText() + ">");
        }
        assertEquals(new HashSet<String>(Arrays.asList("Alice Smith <alice@example.com>",
                "Alan Grey <alan@work.org>")), rows);
        assertFalse(adapter.isEnabled(0));
        assertTrue(field.isPopupShowing());

        final List<AsusChipsEntry> completed = new ArrayList<AsusChipsEntry>();
        field.setCallBack(new ChipsEditCallback() {
            @Override
            public AsusChipsEntry createEntry(Address address, Uri photoUri) {
                return ChipsUtils.createEntry(address, -1, photoUri);
            }

            @Override
            public void onCompleted(AsusChipsEntry entry, AsusChipsEditTextView view) {
                completed.add(entry);
            }

            @Override
            public void onInvalidAddress() {
            }
        });
        // The two matches may come back in either order, so Alice's row is chosen by her contact
        // id.
        int aliceRow = ((RecipientEntry) adapter.getItem(1)).getContactId() == alice ? 1 : 2;
        ShadowLooper.idleMainLooper(); // the dropdown lays out its rows
        // A tap on Alice's row of the dropdown.
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(aliceRow);
        // The tap should complete exactly one entry carrying Alice's address, display name and
        // aggregate contact id.
        assertEquals(1, completed.size());
        assertEquals("alice@example.com", completed.get(0).getAddress().getAddress());
        assertEquals("Alice Smith", completed.get(0).getDisplayName());
        assertEquals(alice, completed.get(0).getContactId());
    }

    @Test
    public void theActionDialogOffersAddToContactForAnUnknownAddressAndViewForAKnownOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long ann = addContact(activity, "Ann Lee", "ann@example.com");

        // For an address with no contact, the dialog is expected to offer remove, create new
        // contact and add to contact, in that order.
        final ChipsActionDialog unknown = ChipsActionDialog.newInstance(
                ChipsUtils.createEntry("nobody@example.com", null, -1, null),
                AsusChipsTextView.RecipientType.RECIPIENT_TO,
                AsusChipsTextView.RecipientCallFrom.CALL_FROM_COMPOSE_MAIL);
        unknown.show(activity.getFragmentManager(), "unknown");
        // executePendingTransactions shows the fragment now rather than on a later looper pass.
        activity.getFragmentManager().executePendingTransactions();
        // Items beyond the first appear only once the background lookup has finished.
        waitFor(() -> dialogItems(unknown).size() > 1);
        assertEquals(Arrays.asList(activity.getString(R.string.asus_recipient_remove_address),
                activity.getString(R.string.asus_recipient_create_new_contact),
                activity.getString(R.string.asus_recipient_add_to_contact)), dialogItems(unknown));
        unknown.dismiss();

        final AsusChipsEntry[] resolved = {null};
        // A differently cased form of Ann's address should still find her contact. Remove and view
        // contact info are then offered, and the listener receives the resolved entry with her
        // contact id.
        final ChipsActionDialog known = ChipsActionDialog.newInstance(
                ChipsUtils.createEntry("Ann@Example.com", null, -1, null),
                AsusChipsTextView.RecipientType.RECIPIENT_TO,
                AsusChipsTextView.RecipientCallFrom.CALL_FROM_COMPOSE_MAIL);
        known.setListener(new ActionDialogListener() {
            @Override
            public void onActionSelected(ChipsActionDialog.RecipientAction action) {
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
            }

            @Override
            public void onEntryResolved(AsusChipsEntry entry) {
                resolved[0] = entry;
            }
        });
        known.show(activity.getFragmentManager(), "known");
        activity.getFragmentManager().executePendingTransactions();
        waitFor(() -> dialogItems(known).size() > 1);
        assertEquals(Arrays.asList(activity.getString(R.string.asus_recipient_remove_address),
                activity.getString(R.string.asus_recipient_view_contact_info)), dialogItems(known));
        assertNotNull(resolved[0]);
        assertEquals(ann, resolved[0].getContactId());
    }
}
