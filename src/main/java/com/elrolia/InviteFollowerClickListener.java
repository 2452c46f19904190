/*
 * Starts whatever activity handles the implicit action com.elrolia.INVITEFOLLOWER, using
 * TrackingMe as the launching context.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

final class InviteFollowerClickListener implements View.OnClickListener {
	
	final TrackingMe trackingMe;
	
	InviteFollowerClickListener(TrackingMe trackingMe) {
		this.trackingMe = trackingMe;
	}
	
	public void onClick(View v) {		
		Intent changeScreen = new Intent ("com.elrolia.INVITEFOLLOWER");		
		trackingMe.startActivity(changeScreen);
	}
}
