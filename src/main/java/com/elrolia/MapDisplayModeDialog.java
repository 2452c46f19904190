/*
 * Builds the display-mode chooser as an AlertDialog whose items come from display_map_options.
 * Selections go to MapDisplayModeClickListener, which reads this fragment's map field.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.google.android.gms.maps.c;

public final class MapDisplayModeDialog extends DialogFragment {

	c map;
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
    
    	dialogBuilder.setTitle(R.string.mapDisplayMode);
    
    	dialogBuilder.setItems(R.array.display_map_options, new MapDisplayModeClickListener(this));

    	
    	return dialogBuilder.create();
    }
 }
