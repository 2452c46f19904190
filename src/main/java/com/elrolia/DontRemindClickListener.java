package com.elrolia;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DontRemindClickListener implements DialogInterface.OnClickListener {
	
	final TrackingMe trackingMe;
	
	DontRemindClickListener(TrackingMe forListener) {
		trackingMe = forListener;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor settings = trackingMe.settingsHelper.settings.edit();
		settings.putBoolean("TrackingMeDontRemind", true);
		settings.commit();
		TrackingMe.closePopup(trackingMe);
	}
}
