package com.elrolia;

import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.maps.c;

public final class MapDisplayModeDialog extends android.support.v4.app.e {

	c mapType;
	@Override
    public Dialog b() {
    	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(i());
    
    	dialogBuilder.setTitle(R.string.mapDisplayMode);
    
    	dialogBuilder.setItems(R.array.display_map_options, new MapDisplayModeClickListener(this));

    	
    	return dialogBuilder.create();
    }
 }
