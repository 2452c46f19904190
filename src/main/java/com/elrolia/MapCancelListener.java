/*
 * On cancel, cancels the map's location task with interruption allowed and closes the map screen.
 */
package com.elrolia;

import android.content.DialogInterface;

final class MapCancelListener implements DialogInterface.OnCancelListener {
	
	final Map2 map;
	
	MapCancelListener(Map2 forMap) {
		map = forMap;
	}
	
	public void onCancel(DialogInterface dialog) {
		map.locationTask.cancel(true);
		map.finish();
	}
}
