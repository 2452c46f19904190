/*
 * Saves TrackingMeDontRemind as true in the settings preferences and commits it before
 * TrackingMe.closePopup dismisses the popup.
 */
package com.elrolia;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DontRemindClickListener implements DialogInterface.OnClickListener {
	
	final TrackingMe trackingMe;
	
	DontRemindClickListener(TrackingMe trackingMe) {
		this.trackingMe = trackingMe;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = trackingMe.settingsHelper.settings.edit();
		editor.putBoolean("TrackingMeDontRemind", true);
		editor.commit();
		TrackingMe.closePopup(trackingMe);
	}
}
