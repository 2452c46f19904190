package com.elrolia;

import android.view.View;

/**
 * Map Type Click Listener.
 * <p>
 * Shows a dialog to let the user specify the map type environment.
 */
final class MapTypeClickListener implements android.view.View.OnClickListener {
	final Map2 map;

	MapTypeClickListener(final Map2 map) {
		this.map = map;
	}

	@Override
	public final void onClick(final View view) {
		final MapDisplayModeDialog mapTypeFragment = new MapDisplayModeDialog();
		mapTypeFragment.map = map.map;

		mapTypeFragment.show(map.getFragmentManager(), "MapTypeFragment");
	}
}
