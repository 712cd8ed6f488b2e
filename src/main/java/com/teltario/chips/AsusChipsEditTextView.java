/*
 * Turns typed or picked text into recipient chip entries and passes them to a ChipsEditCallback.
 * Pressing Enter parses the whole field as addresses: each parsed address becomes an entry sent to
 * callback.onCompleted, and text that does not parse fully calls callback.onInvalidAddress
 * instead. Tapping a dropdown suggestion runs onItemClick, then selectItem, then resolveRecipient,
 * then createEntry, and the result goes to callback.onCompleted. setCallBack must be called before
 * either path runs, because callback is used without a null check. setAdapter only accepts a
 * RecipientBaseAdapter.
 */
package com.teltario.chips;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.MultiAutoCompleteTextView;

import com.android.emailcommon.mail.Address;

import java.util.List;

public class AsusChipsEditTextView extends MultiAutoCompleteTextView implements ActionMode.Callback,
         AdapterView.OnItemClickListener, RecipientsChangeListener {

	/**
	 * Defaults to TO. Only setType and getType touch it, so it only tags which recipient list this
	 * field belongs to.
	 */
	private AsusChipsEditTextView.RecipientType recipientType = AsusChipsEditTextView.RecipientType.RECIPIENT_TO;
	private ChipsEditCallback callback;
	private MultiAutoCompleteTextView.Tokenizer tokenizer;
	private AutoCompleteTextView.Validator validator;
	
	
    public AsusChipsEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Registers this view for its own dropdown, so tapping a suggestion reaches selectItem.
        setOnItemClickListener(this);
        
    }
    
    public void setType(AsusChipsEditTextView.RecipientType type){
    	this.recipientType = type;
    }
    
    
    
    public void setCallBack(ChipsEditCallback callback){
    	this.callback=callback;
    }
    
    
    public AsusChipsEditTextView.RecipientType getType(){
    	return recipientType;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection conn = super.onCreateInputConnection(outAttrs);
        return conn;
    }

   

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // If the field already holds text, null is passed so the saved text does not replace what
        // is there. Saved state is applied only when the field is empty.
        if (!TextUtils.isEmpty(getText())) {
            super.onRestoreInstanceState(null);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
       
        return superState;
    }

    @Override
    public void append(CharSequence text, int start, int end) {
        super.append(text, start, end);

        if (!TextUtils.isEmpty(text) && TextUtils.getTrimmedLength(text) > 0) {
            final String textString = text.toString();
            final int whatEnd = textString.lastIndexOf(',');
            if (whatEnd > -1) {
                final String sub = textString.substring(whatEnd);
                final int quoteIndex = sub.indexOf('\"');
                if (quoteIndex > whatEnd) {
                    sub.lastIndexOf(',', quoteIndex);
                }
            }
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for any adapter that is not a RecipientBaseAdapter.
        // The view then registers for recipient changes, but onRecipientsChanged does nothing.
        RecipientBaseAdapter matrixCursorAdapter = (RecipientBaseAdapter) adapter;
        
        matrixCursorAdapter.registerRecipientsChangeListener(this);
    }

    
    @Override
    public void setTokenizer(MultiAutoCompleteTextView.Tokenizer t) {
        // Stored so the tokenizer stays reachable from this class as well as from the superclass.
        tokenizer = t;
        super.setTokenizer(tokenizer);
    }

    @Override
    public void setValidator(AutoCompleteTextView.Validator validator) {
        // Stored because resolveRecipient checks destinations with this validator. When it is
        // null, that check is skipped.
        this.validator = validator;
        super.setValidator(validator);
    }

   
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            
    	if(KeyEvent.KEYCODE_ENTER == keyCode){
            String address = getText().toString().trim();
            if(!TextUtils.isEmpty(address) && Address.isAllValid(address)){
            	Address[] addrs = Address.parse(address);
            	for (Address addr : addrs) {
            		AsusChipsEntry entry = callback.createEntry(addr, null);
            		callback.onCompleted(entry,this);
            	}
            	
            }else{
            	callback.onInvalidAddress();
            	
            }
                
        return true;
    	}else{
    		return super.onKeyDown(keyCode, event);
    	}
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        selectItem(position);
    }



    private void selectItem(int position) {
        // The adapter item must be a RecipientEntry. resolveRecipient may replace it with a
        // simpler entry, or return null, in which case nothing is reported.
        RecipientEntry entry = (RecipientEntry)getAdapter().getItem(position);
        entry = resolveRecipient(entry);
        if (entry != null) {
        	 callback.onCompleted(createEntry(entry),AsusChipsEditTextView.this);
        }
    }

    // Normalizes a picked entry before it becomes a chip.
    private RecipientEntry resolveRecipient(RecipientEntry entry) {
        // Return nothing in case we have no entry at all.
    	
        if (entry == null) {
            return null;
        }

        final String destination = entry.getDestination();
        // A contact id of -2 becomes a plain address entry unless the adapter's query type is 1.
        if (!isSingleRecipientMode() && entry.getContactId() == -2L) {
            return RecipientEntry.fromAddress(entry.getDisplayName(), destination);
        }

        // An entry with an invalid contact id is reduced to a destination-only entry in three
        // cases: it has no display name, its name equals its destination, or the validator rejects
        // the destination. In any other case it is returned unchanged.
        if (RecipientEntry.isInvalidId(entry.getContactId())) {
            // Without a display name, use the destination alone.
            if (TextUtils.isEmpty(entry.getDisplayName())) {
                return RecipientEntry.fromDisplayName(destination);
            }

            final String displayName = entry.getDisplayName();
            if (TextUtils.equals(displayName, destination)) {
                return RecipientEntry.fromDisplayName(destination);
            }

            if (validator != null && !validator.isValid(destination)) {
                return RecipientEntry.fromDisplayName(destination);
            }
        }

        // Return the entry with no change.
        return entry;
    }

    /**
     * @return true if the adapter's query type is 1
     */
    protected boolean isSingleRecipientMode() {
        // Returns false when there is no adapter. The adapter must be a RecipientBaseAdapter, or
        // the cast fails.
        return getAdapter() != null &&
                ((RecipientBaseAdapter) getAdapter()).getQueryType() == 1;
    }

    @Override
    public void onRecipientsChanged(List<RecipientEntry> recipientEntry) {
    }

    private AsusChipsEntry createEntry(RecipientEntry entry) {
        return AsusChipsEntry.create(extractAddress(entry.getDestination()), entry.getDisplayName(), 
        		entry.getContactId(), entry.getPhotoUri());
    }
    
    
    private String extractAddress(String email){
    	// Only the first RFC 822 token is used. If tokenizing finds nothing, the original string
    	// is returned.
    	Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(email);
        if (tokens != null && tokens.length > 0) {
            final Rfc822Token firstToken = tokens[0];
            return firstToken.getAddress();
        }
        return email;
    }

    /**
     * Returning false from onCreateActionMode stops any action mode started with this callback.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    	
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    
    

    public enum RecipientType {
        RECIPIENT_TO,
        RECIPIENT_CC,
        RECIPIENT_BCC
    }
}
