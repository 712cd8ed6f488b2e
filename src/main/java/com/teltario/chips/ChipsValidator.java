/*
 * Wraps an optional AutoCompleteTextView validator: text is never altered, validity is delegated
 * to the one given to setValidator, and every text is accepted while none is set.
 */
package com.teltario.chips;

import android.widget.AutoCompleteTextView;

class ChipsValidator implements AutoCompleteTextView.Validator {
	final ChipsAddressTextView chipsView;
	private AutoCompleteTextView.Validator validator;
	
	ChipsValidator(ChipsAddressTextView chipsAddressTextView) {
		this.chipsView = chipsAddressTextView;
		this.validator = null;
	}
	
	@Override
	public CharSequence fixText(CharSequence text) {
		return text;
	}
	
	@Override
	public boolean isValid(CharSequence text) {
		return this.validator != null ? this.validator.isValid(text) : true;
	}
	
	public void setValidator(AutoCompleteTextView.Validator validator) {
		this.validator = validator;
	}
}
