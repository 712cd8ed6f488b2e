/*
 * An address field that keeps its own ChipsValidator as the real validator. Any validator passed
 * in later is handed to that ChipsValidator instead of replacing it.
 */
package com.teltario.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

class ChipsAddressTextView extends AsusChipsEditTextView {
	
	private final ChipsValidator validator = new ChipsValidator(this);

	public ChipsAddressTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This calls super directly, so the base class stores the ChipsValidator in its validator
		// field, which resolveRecipient uses.
		super.setValidator(validator);
	}

	@Override
	public void setValidator(AutoCompleteTextView.Validator validator) {
		this.validator.setValidator(validator);
	}

	@Override
	public void showDropDown() {
		super.showDropDown();
	}
}
