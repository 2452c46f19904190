package com.elrolia;

import android.view.View;

/**
 * Map Close Click Listener.
 * <p>
 * Closes the activity.
 */
final class MapCloseListener implements View.OnClickListener {
	final Map2 map;

	MapCloseListener(final Map2 map) {
		this.map = map;
	}

	@Override
	public final void onClick(final View view) {
		map.finish();
	}
}
