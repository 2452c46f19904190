/*
 * Applies the update-interval radio choice. For 10 or 30, Update_time is saved and committed at
 * once, then the GPS service is started through SettingsHelper and the last push time is saved.
 * The 1 choice only opens a confirmation dialog and leaves those steps to
 * UpdateTimeConfirmListener; any other checked id does nothing.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.elrolia.util.SettingsHelper;

final class UpdateTimeChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final Settings settings;
	
	UpdateTimeChangeListener(Settings forSettings) {
		settings = forSettings;
	}
	
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		SharedPreferences.Editor updateTimeEditor = settings.settingsHelper.settings.edit(); 
		
		
		if(checkedId==R.id.r10mins)
		{
			updateTimeEditor.putInt("Update_time", 10);
        	updateTimeEditor.commit();
        	SettingsHelper.startGpsService(settings);
        	settings.settingsHelper.saveLastPushTime();
		}
		
		if(checkedId==R.id.r30mins)
		{
			updateTimeEditor.putInt("Update_time", 30);
        	updateTimeEditor.commit();
        	SettingsHelper.startGpsService(settings);
        	settings.settingsHelper.saveLastPushTime();
		}
		
		if(checkedId==R.id.r1mins)
		{
			// The same editor is handed to the confirm listener so it writes through it later; the
			// Cancel button writes nothing.
			AlertDialog.Builder update1MinuteDialog = new AlertDialog.Builder(settings);
			   
			update1MinuteDialog.setTitle(settings.settingsHelper.getResourceString(R.string.update1MinuteTitle));        
			update1MinuteDialog.setMessage(settings.settingsHelper.getResourceString(R.string.update1MinuteMsg));  
	        
	        // Cancel
	        update1MinuteDialog.setNegativeButton("Cancel", null);
	        
	        // Ok
	        update1MinuteDialog.setPositiveButton("Ok", new UpdateTimeConfirmListener(this, updateTimeEditor));
	        update1MinuteDialog.show();
		}
	}
}
