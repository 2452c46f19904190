package com.elrolia;

import android.widget.SeekBar;
import android.widget.TextView;

final class SeekBarLabelListener implements SeekBar.OnSeekBarChangeListener {
	
	final ChangeTimeClickListener parent;
	final TextView newTimeOut;
	
	SeekBarLabelListener(ChangeTimeClickListener parent, TextView forText) {
		this.parent = parent;
		newTimeOut = forText;
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
    }

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (progress == 0)
			newTimeOut.setText(this.parent.mapActivity.getResources().getString(R.string.showOnlymostrecentlocations));
		else
			newTimeOut.setText(this.parent.mapActivity.getHourRangeText(seekBar));
	}
}
