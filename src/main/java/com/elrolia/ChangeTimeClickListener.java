package com.elrolia;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

final class ChangeTimeClickListener implements View.OnClickListener {
	
	final Map2 mapActivity;
	
	ChangeTimeClickListener(Map2 forMap) {
		mapActivity = forMap;
	}
	
	public void onClick(View v) {
		int hour_range = mapActivity.settingsHelper.settings.getInt("Hour_Range", 0);
		
		// perpare an alert requester for the change time dialog 
		LayoutInflater changeTimeInflater = (LayoutInflater) mapActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View changeTimeView = changeTimeInflater.inflate(R.layout.your_dialog, (ViewGroup) mapActivity.findViewById(R.id.relativeLayoutMaps));					
	    
		// A text view for the new updated time to show upon the dialog
		TextView newTime = (TextView) changeTimeView.findViewById(R.id.tVChangeableTime);
	    
		// A seekbar reference
		SeekBar seekBar = (SeekBar) changeTimeView.findViewById(R.id.seekBarChangeTime);
	      
		// Initial set up of the dialog with default values
	    newTime.setText(mapActivity.settingsHelper.settings.getString("Hour_notification", mapActivity.getResources().getString(R.string.showOnlymostrecentlocations)));
	    
	    // Set the max value of the seekbar from the settings helper
	    seekBar.setMax(mapActivity.settingsHelper.updateIntervalHours);
		seekBar.setProgress(hour_range);
	    seekBar.setOnSeekBarChangeListener(new SeekBarLabelListener(this, newTime));
		seekBar.setMax(mapActivity.settingsHelper.updateIntervalHours);
				
		AlertDialog.Builder popup = new AlertDialog.Builder(mapActivity);
	    popup.setView(changeTimeView);
	   
	    // Cancel
		popup.setPositiveButton(mapActivity.getResources().getString(R.string.Cancel), null);
		
		// Set Time
		popup.setNegativeButton(mapActivity.getResources().getString(R.string.set), new ChangeTimeConfirmListener(this, seekBar));
		  
		// Finally show the pop-up
		popup.create().show();
	}
}
