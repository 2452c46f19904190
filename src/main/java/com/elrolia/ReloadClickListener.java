/*
 * On click, starts the GPS service in its notifiable mode and reruns the map task at once, without
 * waiting for a new fix.
 */
package com.elrolia;

import android.view.View;

final class ReloadClickListener implements android.view.View.OnClickListener {
	final ImTracking3 tracking;

	ReloadClickListener(final ImTracking3 tracking) {
		this.tracking = tracking;
	}

	@Override
	public final void onClick(final View view) {
		tracking.settingsHelper.startGpsServiceNotifiable(tracking.context);
		tracking.startMapTask();
	}
}
