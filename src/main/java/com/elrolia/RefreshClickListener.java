/*
 * Forwards every click to TrackingMe.refreshFollowers.
 */
package com.elrolia;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	
	final TrackingMe trackingMe;
	
	RefreshClickListener(TrackingMe trackingMe) {
		this.trackingMe = trackingMe;
	}
	
	public void onClick(View v) {
		trackingMe.refreshFollowers();
	}
}
