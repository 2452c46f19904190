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
				
				owner.mapType.a(1);
				Map2.lastHourRange = 0;
				break;
			
			case 1:
				
				owner.mapType.a(2);
				Map2.lastHourRange = 1;		
				break;
			
			case 2:
				
				owner.mapType.a(3);
				Map2.lastHourRange = 2;	
				break;
		}
	}
}
