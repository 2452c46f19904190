package com.elrolia;

import android.view.View;

final class HideOnClickListener implements View.OnClickListener {
	
	final TrackingMe trackingMe;
	
	HideOnClickListener(TrackingMe forListener) {
		trackingMe = forListener;
	}
	
	public void onClick(View v) {
		v.setVisibility(View.INVISIBLE);
	}
}
