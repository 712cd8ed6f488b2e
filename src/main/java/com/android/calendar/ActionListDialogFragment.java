/*
 * Shows a titled list of labels and reports the picked action through ActionClickListener, which
 * reads listener, actionList and the selection fields straight from this fragment. labels and
 * actionList are parallel: the label at position i stands for the Integer action at i. The title,
 * both lists and the selection are written to the Bundle in onSaveInstanceState and read back in
 * onCreate, before onCreateDialog builds the adapter, so a recreated fragment shows the same list.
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

public class ActionListDialogFragment extends DialogFragment
{
    ActionSelectionListener listener;
    ArrayList actionList;
    private String[] labels;
    private String mTitle;
    /**
     * -1 means no selected time; only positive values are saved, so after a restore without the
     * key this default stays.
     */
    long selectedMillis = -1;
    boolean selectedAllDay = false;
    final DialogInterface.OnClickListener clickListener = new ActionClickListener( this );

    public ActionListDialogFragment()
    {
    }

    /**
     * These arguments live only in fields until saved; a fragment recreated through the empty
     * constructor gets them back from the Bundle in onCreate.
     */
    public ActionListDialogFragment(ArrayList actionList, String[] labels, String title)
    {
        this.actionList = actionList;
        this.labels = labels;
        mTitle = title;
    }

    public void setListener( ActionSelectionListener listener )
    {
        this.listener = listener;
    }

    public void setSelectedMillis( long selectedMillis )
    {
        this.selectedMillis = selectedMillis;
    }

    public void setSelectedAllDay( boolean selectedAllday )
    {
        selectedAllDay = selectedAllday;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        if ( savedInstanceState != null )
        {
            labels = savedInstanceState.getStringArray( DialogListener.KEY_LABEL_LIST );
            mTitle = savedInstanceState.getString( DialogListener.KEY_DIALOG_TITLE );
            // Read with getIntegerArrayList to match putIntegerArrayList below, so the list holds
            // Integer values as the click listener's cast expects.
            actionList = savedInstanceState.getIntegerArrayList( DialogListener.KEY_ACTION_LIST );
            selectedAllDay = savedInstanceState.getBoolean( DialogListener.KEY_SELECTED_ALL_DAY );
            if ( savedInstanceState.containsKey( DialogListener.KEY_SELECTED_MILLIS ) )
                selectedMillis = savedInstanceState.getLong( DialogListener.KEY_SELECTED_MILLIS );
        }
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        Activity activity = getActivity();
        ArrayAdapter adapter = new ArrayAdapter( activity, android.R.layout.simple_list_item_1, android.R.id.text1, labels );
        return new AlertDialog.Builder( activity ).setTitle( mTitle ).setAdapter( adapter, clickListener ).create();
    }

    @Override
    public void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );
        outState.putIntegerArrayList( DialogListener.KEY_ACTION_LIST, actionList );
        outState.putStringArray( DialogListener.KEY_LABEL_LIST, labels );
        outState.putString( DialogListener.KEY_DIALOG_TITLE, mTitle );
        if ( selectedMillis > 0 )
            outState.putLong( DialogListener.KEY_SELECTED_MILLIS, selectedMillis );
        outState.putBoolean( DialogListener.KEY_SELECTED_ALL_DAY, selectedAllDay );
    }
}
