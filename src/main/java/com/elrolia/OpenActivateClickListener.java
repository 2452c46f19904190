/*
 * Starts whatever activity handles the implicit action com.elrolia.ACTIVATE from Registration,
 * which is not finished here.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

final class OpenActivateClickListener implements View.OnClickListener {
	
	final Registration registration;
	
	OpenActivateClickListener(Registration forActivity) {
		registration = forActivity;
	}
	
	public void onClick(View v) {
		
		Intent changeScreen = new Intent("com.elrolia.ACTIVATE");
		registration.startActivity(changeScreen);
	}
}
