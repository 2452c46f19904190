/*
 * Supplies one reusable view for marker popups. pin_window is inflated once in the constructor,
 * and each call to a fills the name and heading text views from the marker's a() and b() results,
 * then returns that same view.
 */
package com.elrolia;

import android.view.View;
import android.widget.TextView;

final class InfoWindowAdapter implements com.google.android.gms.maps.g {
	private final View infoWindow;	
	final Map2 map;
	
	InfoWindowAdapter(Map2 forMap) {
		map = forMap;
		
		infoWindow = map.getLayoutInflater().inflate(R.layout.pin_window, null);
	}

	@Override
	public View a(com.google.android.gms.maps.b.o marker) {
		TextView nameTV = (TextView) infoWindow.findViewById(R.id.TV_name);
		TextView timeTV = (TextView) infoWindow.findViewById(R.id.TV_heading);
		nameTV.setText(marker.a());
		timeTV.setText(marker.b());
		
		return infoWindow;
	}
}
