/*
 * Starts whatever activity handles the implicit action com.elrolia.HISTORY, launching it from the
 * Settings screen.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
	
	final Settings settings;
	
	HistoryClickListener(Settings forSettings) {
		settings = forSettings;
	}
	
	public void onClick(View v) {
		
		Intent intent = new Intent("com.elrolia.HISTORY");
		settings.startActivity(intent);
	}
}
