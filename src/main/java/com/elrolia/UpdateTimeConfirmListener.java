/*
 * Finishes the confirmed 1-minute choice by storing Update_time as 1 through the editor handed
 * over by UpdateTimeChangeListener and committing it. It then starts the GPS service and saves the
 * last push time, the same steps as for the other intervals.
 */
package com.elrolia;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.elrolia.util.SettingsHelper;

final class UpdateTimeConfirmListener implements DialogInterface.OnClickListener {
	
	final UpdateTimeChangeListener parent;
	final SharedPreferences.Editor editor;
	
	UpdateTimeConfirmListener(UpdateTimeChangeListener parent, SharedPreferences.Editor forEditor) {
		this.parent = parent;
		editor = forEditor;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		editor.putInt("Update_time", 1);
	    editor.commit();
	    SettingsHelper.startGpsService(parent.settings);
	    parent.settings.settingsHelper.saveLastPushTime();
	}
}
