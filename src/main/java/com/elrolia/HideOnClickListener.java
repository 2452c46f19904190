/*
 * Hides the clicked view itself by making it INVISIBLE, which keeps its space in the layout.
 */
package com.elrolia;

import android.view.View;

final class HideOnClickListener implements View.OnClickListener {
	
	final TrackingMe trackingMe;
	
	HideOnClickListener(TrackingMe trackingMe) {
		this.trackingMe = trackingMe;
	}
	
	public void onClick(View v) {
		v.setVisibility(View.INVISIBLE);
	}
}
