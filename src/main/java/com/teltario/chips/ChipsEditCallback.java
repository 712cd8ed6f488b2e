package com.teltario.chips;

import android.net.Uri;

import com.android.emailcommon.mail.Address;

/**
 * Makes and receives the chips of an AsusChipsEditTextView.
 */
public interface ChipsEditCallback {
    /**
     * The chip of an address typed and confirmed with Enter; typed addresses come with no photo
     * (photoUri is null).
     */
    public AsusChipsEntry createEntry(Address address, Uri photoUri);

    /**
     * Called with each new chip, typed or picked from the suggestions.
     */
    public void onCompleted(AsusChipsEntry entry, AsusChipsEditTextView view);

    /**
     * Called when Enter is pressed on text that is not a valid address.
     */
    public void onInvalidAddress();
}
