/*
 * Keeps the time dialog's label matched to the seek bar. Progress 0 shows the most-recent-only
 * text, and any other value shows Map2.getHourRangeText for the bar. fromUser is ignored, so
 * changes made in code also update the label.
 */
package com.elrolia;

import android.widget.SeekBar;
import android.widget.TextView;

final class SeekBarLabelListener implements SeekBar.OnSeekBarChangeListener {
	
	final ChangeTimeClickListener parent;
	final TextView hourRangeLabel;
	
	SeekBarLabelListener(ChangeTimeClickListener parent, TextView forText) {
		this.parent = parent;
		hourRangeLabel = forText;
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
    }

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (progress == 0)
			hourRangeLabel.setText(this.parent.mapActivity.getResources().getString(R.string.showOnlymostrecentlocations));
		else
			hourRangeLabel.setText(this.parent.mapActivity.getHourRangeText(seekBar));
	}
}
