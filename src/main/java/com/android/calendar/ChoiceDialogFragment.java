/*
 * Shows a titled list of labels. ChoiceClickListener turns a tap into the action id at the same
 * index in actionList, so the two lists must be in the same order. The caller sets the listener,
 * time and all-day flag before showing the dialog. Title, labels, actions and the selection
 * survive recreation through the Bundle, but the listener does not and must be set again.
 */
package com.android.calendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class ChoiceDialogFragment extends DialogFragment {

    ChoiceListener listener;
    ArrayList<Integer> actionList;
    /**
     * -1 means no time is selected.
     */
    long selectedMillis = -1;
    boolean selectedAllDay = false;
    private String[] labels;
    private String mTitle;
    /**
     * Created once per fragment, so every dialog this fragment builds uses the same click handler.
     */
    final DialogInterface.OnClickListener clickListener = new ChoiceClickListener(this);

    public ChoiceDialogFragment(){
        super();
    }
    
    public ChoiceDialogFragment(ArrayList<Integer> actionList, String[] labels, String mTitle) {
        this.actionList = actionList;
        this.labels = labels;
        this.mTitle = mTitle;
    }
    
    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }
    
    public void setSelectedMillis(long millis) {
        selectedMillis = millis;
    }
    
    public void setSelectedAllDay(boolean allDay) {
        selectedAllDay = allDay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            labels = savedInstanceState.getStringArray("key_alert_dialog_label_list");
            mTitle = savedInstanceState.getString("key_alert_dialog_title");
            actionList = savedInstanceState.getIntegerArrayList("key_alert_dialog_action_list");
            selectedAllDay = savedInstanceState.getBoolean("key_event_access_action_selected_all_day");
            // Read only when present, because onSaveInstanceState skips the key for values at or
            // below zero. For example, a selectedMillis of 0 is not saved and comes back as -1.
            if (savedInstanceState.containsKey("key_event_access_action_selected_millis")) {
                selectedMillis = savedInstanceState.getLong("key_event_access_action_selected_millis");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity context = getActivity();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, 
                android.R.layout.simple_list_item_1, android.R.id.text1, labels);
        return new AlertDialog.Builder(context)
                .setTitle(mTitle).setAdapter(adapter, clickListener).create();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntegerArrayList("key_alert_dialog_action_list", actionList);
        outState.putStringArray("key_alert_dialog_label_list", labels);
        outState.putString("key_alert_dialog_title", mTitle);
        // Zero and negative times are treated as unset and are not stored.
        if (selectedMillis > 0) {
            outState.putLong("key_event_access_action_selected_millis", selectedMillis);
        }
        outState.putBoolean("key_event_access_action_selected_all_day", selectedAllDay);
    }
}
