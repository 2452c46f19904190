/*
 * Handles the chosen list item: item 0, 1 or 2 passes 1, 2 or 3 to the map's a method and records
 * the item index in the static Map2.lastMapDisplayMode. Any other index changes nothing.
 */
package com.elrolia;

import android.content.DialogInterface;

final class MapDisplayModeClickListener implements DialogInterface.OnClickListener {

	final MapDisplayModeDialog owner;
	
	MapDisplayModeClickListener(MapDisplayModeDialog forDialog) {
		owner = forDialog;
	}
	
	public void onClick(DialogInterface dialog, int item) {
		switch(item) {
			
			case 0:
				
				owner.map.a(1);
				Map2.lastMapDisplayMode = 0;
				break;
			
			case 1:
				
				owner.map.a(2);
				Map2.lastMapDisplayMode = 1;		
				break;
			
			case 2:
				
				owner.map.a(3);
				Map2.lastMapDisplayMode = 2;	
				break;
		}
	}
}
