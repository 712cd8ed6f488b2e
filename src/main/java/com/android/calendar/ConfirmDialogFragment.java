/*
 * Confirmation dialog with OK and Cancel, and optionally a single-choice list, icon, message and
 * compose row. Callers set it up with the set and enable methods before showing it; onCreateDialog
 * builds the AlertDialog from those fields, and onStart fetches the OK button, applies
 * positiveButtonEnabled and refreshes the compose row. OK taps go to PositiveButtonListener and
 * list picks to ConfirmItemClickListener, both with the fragment tag, and compose-row taps to
 * ComposeRowClickListener, all sharing the listener field. Every setting but the listener is saved
 * to the Bundle and read back in onCreate.
 */
package com.android.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltario.calendar.R;

import java.util.ArrayList;

public class ConfirmDialogFragment extends DialogFragment
{
    private ArrayList labelList;
    private AlertDialog mAlertDialog;
    /**
     * -1 means no icon; onCreateDialog applies it only when it differs.
     */
    private int iconAttribute = -1;
    /**
     * Picked list row, -1 until a row is picked; with a list shown, updatePositiveButton enables
     * OK only once this is above -1.
     */
    int itemClickPosition = -1;
    boolean positiveButtonEnabled = true;
    boolean supportCompose = false;
    private boolean mIsOrganizer = false;
    CheckBox composeCheckBox;
    boolean composeViewEnabled = true;
    DialogListener listener;
    private long mEventId;
    private long mStartMillis;
    private long mEndMillis;
    private String mTitle;
    private String mMessage;
    Button positiveButton;

    public ConfirmDialogFragment()
    {
    }

    /**
     * The listener is not saved in the Bundle, so a recreated fragment has none until setListener
     * is called.
     */
    public ConfirmDialogFragment(DialogListener listener, String title)
    {
        this.listener = listener;
        mTitle = title;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        if ( savedInstanceState != null )
        {
            mTitle = savedInstanceState.getString( DialogListener.KEY_DIALOG_TITLE );
            labelList = savedInstanceState.getStringArrayList( DialogListener.KEY_LABEL_LIST );
            itemClickPosition = savedInstanceState.getInt( DialogListener.KEY_ITEM_CLICK_POSITION );
            iconAttribute = savedInstanceState.getInt( DialogListener.KEY_ICON_ATTRIBUTE );
            mMessage = savedInstanceState.getString( DialogListener.KEY_COMPOSE_MESSAGE );
            supportCompose = savedInstanceState.getBoolean( DialogListener.KEY_SUPPORT_COMPOSE );
            mIsOrganizer = savedInstanceState.getBoolean( DialogListener.KEY_IS_ORGANIZER );
            composeViewEnabled = savedInstanceState.getBoolean( DialogListener.KEY_COMPOSE_VIEW_ENABLED );
            mEventId = savedInstanceState.getLong( DialogListener.KEY_EVENT_ID );
            mStartMillis = savedInstanceState.getLong( DialogListener.KEY_EVENT_START_MILLIS );
            mEndMillis = savedInstanceState.getLong( DialogListener.KEY_EVENT_END_MILLIS );
            positiveButtonEnabled = savedInstanceState.getBoolean( DialogListener.KEY_POSITIVE_BUTTON_ENABLED );
        }
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        String tag = getTag();
        ArrayAdapter adapter = new ArrayAdapter( getActivity(), android.R.layout.simple_list_item_single_choice, labelList );

        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() ).setTitle( mTitle ).setPositiveButton( android.R.string.ok,
                new PositiveButtonListener( this, tag ) ).setNegativeButton( android.R.string.cancel, null );
        if ( labelList != null )
        {
            // -1 leaves no row checked at first, matching itemClickPosition's start value.
            builder.setSingleChoiceItems( adapter, -1, new ConfirmItemClickListener( this, tag ) );
        }
        mAlertDialog = builder.create();
        if ( iconAttribute != -1 )
        {
            mAlertDialog.setIconAttribute( iconAttribute );
        }
        if ( mMessage != null )
        {
            mAlertDialog.setMessage( mMessage );
        }
        if ( supportCompose )
        {
            // The compose text starts disabled here; updateComposeRow in onStart decides whether
            // it and the check box become usable.
            mAlertDialog.setView( createComposeView() );
        }
        return mAlertDialog;
    }

    /**
     * With a list, OK starts disabled so a row must be picked first, and onStart skips the compose
     * row refresh; updatePositiveButton later enables OK.
     */
    protected void setLabels( ArrayList labels )
    {
        labelList = labels;
        positiveButtonEnabled = false;
        composeViewEnabled = false;
    }

    protected void setIconAttribute( int attribute )
    {
        iconAttribute = attribute;
    }

    protected void setMessage( String msg )
    {
        mMessage = msg;
    }

    /**
     * Makes onCreateDialog add the compose row; the organizer flag picks which message its text
     * shows.
     */
    protected void enableCompose( boolean isOrganizer )
    {
        supportCompose = true;
        mIsOrganizer = isOrganizer;
    }

    protected void setEventInfo( long eventId, long startMillis, long endMillis )
    {
        mEventId = eventId;
        mStartMillis = startMillis;
        mEndMillis = endMillis;
    }

    /**
     * Inflated with no parent since setView attaches it; the check box is kept in a field for
     * updateComposeRow.
     */
    private View createComposeView()
    {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View composeView = inflater.inflate( R.layout.asus_delete_dialog_compose, null );
        composeCheckBox = (CheckBox) composeView.findViewById( R.id.check_box_to_compose );
        TextView textView = (TextView) composeView.findViewById( R.id.text_to_compose );

        if ( textView != null )
        {
            textView.setEnabled( false );
            textView.setText( mIsOrganizer ? R.string.email_guests_message : R.string.email_organizer_message );
        }
        return composeView;
    }

    public long getEventId()
    {
        return mEventId;
    }

    public long getStartMillis()
    {
        return mStartMillis;
    }

    public long getEndMillis()
    {
        return mEndMillis;
    }

    /**
     * Needs the dialog and compose view to exist, else it returns. BitmapUtils.canCompose chooses
     * between enabling the check box, text and a click handler on the whole row, or disabling them
     * and showing the disable_text_to_compose view.
     */
    final void updateComposeRow()
    {
        if ( !supportCompose || mAlertDialog == null || composeCheckBox == null )
            return;

        TextView textView = (TextView) mAlertDialog.findViewById( R.id.text_to_compose );
        boolean canCompose = BitmapUtils.canCompose( getActivity() );

        if ( canCompose )
        {
            composeCheckBox.setEnabled( true );
            textView.setEnabled( true );
            View composeRow = mAlertDialog.findViewById( R.id.to_compose_row );
            composeRow.setOnClickListener( new ComposeRowClickListener( this ) );
        }
        else
        {
            composeCheckBox.setEnabled( false );
            textView.setEnabled( false );
            mAlertDialog.findViewById( R.id.disable_text_to_compose ).setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // super.onStart has shown the dialog, so its OK button now exists; it is cached for
        // updatePositiveButton.
        if ( positiveButton == null )
            positiveButton = mAlertDialog.getButton( AlertDialog.BUTTON_POSITIVE );

        // Applied on every start, so a restored positiveButtonEnabled takes effect after
        // recreation.
        positiveButton.setEnabled( positiveButtonEnabled );

        if ( composeViewEnabled )
        {
            updateComposeRow();
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );

        outState.putInt( DialogListener.KEY_ITEM_CLICK_POSITION, itemClickPosition );
        outState.putString( DialogListener.KEY_DIALOG_TITLE, mTitle );
        outState.putStringArrayList( DialogListener.KEY_LABEL_LIST, labelList );
        outState.putInt( DialogListener.KEY_ICON_ATTRIBUTE, iconAttribute );
        outState.putString( DialogListener.KEY_COMPOSE_MESSAGE, mMessage );
        outState.putBoolean( DialogListener.KEY_SUPPORT_COMPOSE, supportCompose );
        outState.putBoolean( DialogListener.KEY_IS_ORGANIZER, mIsOrganizer );
        outState.putBoolean( DialogListener.KEY_COMPOSE_VIEW_ENABLED, composeViewEnabled );
        outState.putLong( DialogListener.KEY_EVENT_ID, mEventId );
        outState.putLong( DialogListener.KEY_EVENT_START_MILLIS, mStartMillis );
        outState.putLong( DialogListener.KEY_EVENT_END_MILLIS, mEndMillis );
        outState.putBoolean( DialogListener.KEY_POSITIVE_BUTTON_ENABLED, positiveButtonEnabled );
    }

    /**
     * Enables OK when there is no list or a row is picked, e.g. position 2 enables it and -1 keeps
     * it off; before onStart caches the button it does nothing.
     */
    public void updatePositiveButton()
    {
        if ( positiveButton != null )
        {
            positiveButton.setEnabled( ( labelList == null || itemClickPosition > -1 ) );
        }
    }

    public void setListener( DialogListener listener )
    {
        this.listener = listener;
    }
}
