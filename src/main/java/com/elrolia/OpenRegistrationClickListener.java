/*
 * Starts whatever activity handles the implicit action com.elrolia.CREATEACCOUNT from
 * Registration, without finishing Registration.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

final class OpenRegistrationClickListener implements View.OnClickListener{
	
	final Registration registration;
	
	OpenRegistrationClickListener(Registration forActivity) {
		registration = forActivity;
	}
	
	public void onClick(View v) {
    	
    	Intent changeScreen = new Intent("com.elrolia.CREATEACCOUNT");
    	
    	registration.startActivity(changeScreen);
	}
}
