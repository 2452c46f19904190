package com.elrolia;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

final class ChangeTimeConfirmListener implements DialogInterface.OnClickListener {
	
	final ChangeTimeClickListener parent;
	final SeekBar seekBar;
	
	ChangeTimeConfirmListener(ChangeTimeClickListener parent, SeekBar forBar) {
		this.parent = parent;
		seekBar = forBar;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = parent.mapActivity.settingsHelper.settings.edit();

		if(seekBar.getProgress() == 0){
			// Reset and show only most recent location
			parent.mapActivity.resetHourPreference();

			parent.mapActivity.hourText.setText(parent.mapActivity.getResources().getString(R.string.MostRecentLocation));
		} else {
		
			// Save the label text and the selected hour range
		    editor.putString("Hour_notification", parent.mapActivity.getHourRangeText(seekBar));
		    editor.putInt("Hour_Range", seekBar.getProgress());
		    editor.commit();
		    
			parent.mapActivity.hourText.setText(parent.mapActivity.getHourRangeText(seekBar));
		}
		
	    // Load the locations using the progress of the seekbar
		parent.mapActivity.loadLocations(seekBar.getProgress());
	}
}
