/*
 * Builds an OK/Cancel alert dialog that can show a title, message, icon, single-choice list and an
 * optional compose row with a check box. Setters fill fields before the dialog exists, and
 * onCreateDialog reads them. onSaveInstanceState writes the settings into the Bundle so onCreate
 * can restore them after recreation. onStart fetches the positive button once, applies
 * positiveEnabled and, when composeViewEnabled is set, calls updateComposeView, which acts only
 * after onCreateDialog has stored mAlertDialog. The OK and list clicks go to AccountUtils and
 * SingleChoiceListener, which both receive this fragment and its tag.
 */
package com.android.calendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltario.calendar.R;

import java.util.ArrayList;

/**
 * 可顯示簡易訊息或單選清單，並可附加 &ldquo;Email 通知訪客&rdquo; 的選項。
 */
public class AlertDialogFragment extends DialogFragment {

    /**
     * Set by the two-argument constructor or setCallback and never written to the Bundle, so after
     * recreation it stays null until setCallback is called again.
     */
    AlertDialogCallback callback;

    /**
     * A null value means no list is added, and updatePositiveButton then always allows OK.
     */
    private ArrayList<String> labels;
    private AlertDialog mAlertDialog;
    /**
     * Index of the chosen list row, or -1 while nothing is chosen.
     */
    int selectedPosition = -1;
    /**
     * Starting enabled state for OK, applied in onStart; setLabels clears it so a list dialog
     * opens with OK disabled.
     */
    boolean positiveEnabled = true;
    /**
     * Looked up on the first onStart and reused by later onStart calls and by
     * updatePositiveButton.
     */
    Button positiveButton;
    boolean supportCompose = false;
    private boolean mIsOrganizer = false;
    private String mTitle;
    private String mMessage;
    /**
     * -1 is the unset marker; no icon attribute is applied while it holds.
     */
    private int iconAttribute = -1;
    CheckBox composeCheckBox;
    /**
     * Gates the updateComposeView call in onStart; setLabels turns it off.
     */
    boolean composeViewEnabled = true;
    private long mEventId;
    private long mStartMillis;
    private long mEndMillis;

    public AlertDialogFragment() {
        super();
    }

    /**
     * A recreated fragment comes back through the no-argument constructor, so its title and
     * settings then come only from the saved Bundle.
     */
    public AlertDialogFragment(AlertDialogCallback callback, String title) {
        this.callback = callback;
        mTitle = title;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation and reads back each value that onSaveInstanceState wrote, so the
        // keys in both methods must stay in step.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("key_alert_dialog_title");
            labels = savedInstanceState.getStringArrayList("key_alert_dialog_label_list");
            selectedPosition = savedInstanceState
                    .getInt("key_alert_dialog_item_click_position");
            iconAttribute = savedInstanceState.getInt("key_alert_dialog_icon_attribute");
            mMessage = savedInstanceState.getString("key_alert_dialog_compose_message");
            supportCompose = savedInstanceState
                    .getBoolean("key_alert_dialog_is_support_compose");
            mIsOrganizer = savedInstanceState.getBoolean("key_alert_dialog_is_organizer");
            composeViewEnabled = savedInstanceState
                    .getBoolean("key_alert_dialog_compose_view_enabled");
            mEventId = savedInstanceState.getLong("key_alert_dialog_event_id");
            mStartMillis = savedInstanceState.getLong("key_alert_dialog_start_millis");
            mEndMillis = savedInstanceState.getLong("key_alert_dialog_end_millis");
            positiveEnabled = savedInstanceState
                    .getBoolean("key_alert_dialog_positive_button_enabled");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no listener, so it only closes the dialog.
        String tag = getTag();

        // The adapter is built even when labels is null, but it is attached only when a list
        // exists.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), 
                android.R.layout.simple_list_item_single_choice, labels);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setPositiveButton(android.R.string.ok, new AccountUtils(this, tag))
                .setNegativeButton(android.R.string.cancel, null);
        if (labels != null) {
            // The checked item -1 starts the list with no row checked.
            alertDialog.setSingleChoiceItems(adapter, -1, new SingleChoiceListener(this, tag));
        }
        mAlertDialog = alertDialog.create();

        if (iconAttribute != -1) {
            mAlertDialog.setIconAttribute(iconAttribute);
        }

        if (mMessage != null) {
            mAlertDialog.setMessage(mMessage);
        }

        // The compose row is added only after setOrganizer; its enabled state is settled later by
        // updateComposeView.
        if (supportCompose) {
            mAlertDialog.setView(createComposeView());
        }

        return mAlertDialog;
    }

    /**
     * Call this before the dialog starts, because onStart is where positiveEnabled is applied to
     * the button.
     */
    protected void setLabels(ArrayList<String> labels) {
        this.labels = labels;
        positiveEnabled = false;
        composeViewEnabled = false;
    }

    protected void setIconAttribute(int iconAttribute) {
        this.iconAttribute = iconAttribute;
    }

    protected void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Any call, with true or false, turns compose support on; the flag only picks the guest or
     * organizer text in createComposeView.
     */
    protected void setOrganizer(boolean isOrganizer) {
        supportCompose = true;
        mIsOrganizer = isOrganizer;
    }

    protected void setEventTimes(long eventId, long startMillis, long endMillis) {
        mEventId = eventId;
        mStartMillis = startMillis;
        mEndMillis = endMillis;
    }
    
    /**
     * Inflates the compose row and keeps its check box for updateComposeView. The text starts
     * disabled and shows the guest message for organizers, otherwise the organizer message.
     */
    private View createComposeView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.asus_delete_dialog_compose, null);

        composeCheckBox = (CheckBox) view.findViewById(R.id.check_box_to_compose);
        TextView composeTextView = (TextView) view.findViewById(R.id.text_to_compose);
        if (composeTextView != null) {
            composeTextView.setEnabled(false);
            composeTextView.setText(mIsOrganizer ?
                    R.string.email_guests_message : R.string.email_organizer_message);
        }
        return view;
    }

    public long getEventId() {
        return mEventId;
    }

    public long getStartMillis() {
        return mStartMillis;
    }

    public long getEndMillis() {
        return mEndMillis;
    }

    /**
     * When BitmapUtils.isComposeEnabled is true, it enables the check box and text and makes the
     * whole row clickable. Otherwise it disables both and shows disable_text_to_compose. It does
     * nothing without compose support, a created dialog or a found check box.
     */
    final void updateComposeView() {
        if (supportCompose && mAlertDialog != null) {
            if (composeCheckBox != null) {
                TextView composeTextView = (TextView) mAlertDialog.findViewById(R.id.text_to_compose);
                if (BitmapUtils.isComposeEnabled(getActivity())) {
                    composeCheckBox.setEnabled(true);
                    composeTextView.setEnabled(true);
                    // 允許使用者切換 "Email guests" Option
                    View toComposeRow = mAlertDialog.findViewById(R.id.to_compose_row);
                    toComposeRow.setOnClickListener(new ComposeClickListener(this));
                } else {
                    composeCheckBox.setEnabled(false);
                    composeTextView.setEnabled(false);
                    mAlertDialog.findViewById(R.id.disable_text_to_compose).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // super.onStart has already shown the dialog, so the positive button exists by this point.
        if (positiveButton == null) {
            positiveButton = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        }

        positiveButton.setEnabled(positiveEnabled);

        if (composeViewEnabled) {
            updateComposeView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key written here has a matching read in onCreate.
        outState.putInt("key_alert_dialog_item_click_position", selectedPosition);
        outState.putString("key_alert_dialog_title", mTitle);
        outState.putStringArrayList("key_alert_dialog_label_list", labels);
        outState.putInt("key_alert_dialog_icon_attribute", iconAttribute);
        outState.putString("key_alert_dialog_compose_message", mMessage);
        outState.putBoolean("key_alert_dialog_is_support_compose", supportCompose);
        outState.putBoolean("key_alert_dialog_is_organizer", mIsOrganizer);
        outState.putBoolean("key_alert_dialog_compose_view_enabled", composeViewEnabled);
        outState.putLong("key_alert_dialog_event_id", mEventId);
        outState.putLong("key_alert_dialog_start_millis", mStartMillis);
        outState.putLong("key_alert_dialog_end_millis", mEndMillis);
        outState.putBoolean("key_alert_dialog_positive_button_enabled", positiveEnabled);
    }
    
    /**
     * OK is allowed when there is no list or a row is chosen. For example, with labels set,
     * selectedPosition -1 disables OK and 0 enables it. Nothing happens before onStart has cached
     * the button.
     */
    public void updatePositiveButton() {
        if (positiveButton != null) {
            positiveButton.setEnabled(labels == null || selectedPosition > -1);
        }
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }
}
