/*
 * Dialog button handler that opens the system location source settings and then finishes the
 * LocationServiceNotification screen.
 */
package com.elrolia;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
	final LocationServiceNotification notification;

	LocationSettingsListener(final LocationServiceNotification notification) {
		this.notification = notification;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final Intent locationSourceIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

		notification.startActivity(locationSourceIntent);
		// Finishing after starting the settings activity takes the notification screen off the
		// stack, so leaving settings does not land on it again.
		notification.finish();
	}
}
