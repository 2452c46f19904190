/*
 * Forwards each completed edit of the watched field to Activate.validateInput; the before and
 * during change callbacks do nothing.
 */
package com.elrolia;

import android.text.Editable;
import android.text.TextWatcher;

final class ActivateTextWatcher implements TextWatcher  {

	final Activate activate;
	
	ActivateTextWatcher (Activate activate) {
		this.activate = activate;
	}
	
	public void afterTextChanged(Editable s)
	{	
		// Re-check the input whenever the text changes
		activate.validateInput();
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}
}
