/*
 * Reacts to GpsPollingService broadcasts on the ImTracking3 screen. A location failure shows a
 * short toast, and a new location restarts the map task.
 */
package com.elrolia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Gps Status Receiver.
 */
final class GpsStatusReceiver extends BroadcastReceiver {

	final ImTracking3 tracking;

	GpsStatusReceiver(final ImTracking3 tracking) {
		this.tracking = tracking;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals(GpsPollingService.locationFailAction)) {
			Toast.makeText( tracking.context, "No gps right now",
					Toast.LENGTH_SHORT).show();
		}
		else if (intent.getAction().equals(GpsPollingService.broadcastLocationAction)) {// Updates map
			tracking.startMapTask();
		}

		// Runs for every received action, including unmatched ones, so the spinner is hidden
		// whether the fix worked or not.
		tracking.hideSpinner();
	}
}
