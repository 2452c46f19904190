/*
 * Handles location updates for GpsPollingService, but only while the service is waiting for a fix.
 * A fix is good when it reports an accuracy under 40 meters. A good fix clears the wait and is
 * stored in the service's static fields; the timeout alarm is cancelled, a location broadcast goes
 * out, and the fix is saved and notified. Any other fix is kept as fixLocation and reported as
 * inaccurate, with a fail broadcast only when the service is notificable.
 */
package com.elrolia;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.elrolia.tasks.AccuracyFailTask;
import com.elrolia.tasks.LocationNotifyTask;

import java.util.Calendar;

/**
 * A GPS location listener.
 */
final class GpsLocationListener implements LocationListener {
	final GpsPollingService service;

	GpsLocationListener(final GpsPollingService service) {
		this.service = service;
	}

	@Override
	public final void onStatusChanged(final String provider, final int status,
			final Bundle extras) {
	}

	@Override
	public final void onProviderEnabled(final String provider) {
	}

	@Override
	public final void onProviderDisabled(final String provider) {
	}

	@Override
	public final void onLocationChanged(final Location location) {
		// Updates that arrive while no fix is awaited are ignored.
		if (service.waitingForFix) {
			final boolean haveAccuracy = location.hasAccuracy();
			final float accuracy = location.getAccuracy();

			GpsPollingService.log("onLocationChanged");
			GpsPollingService.log(" hasAccuracy: " + haveAccuracy);
			GpsPollingService.log(" accuracy: " + accuracy);

			final Intent broadcastIntent = new Intent();
			// A fix with no accuracy value fails this check. For example, accuracy 35 passes,
			// while 40 or 55 fall through to the bad-accuracy branch.
			if (location.hasAccuracy() && (location.getAccuracy() < 40.0F)) {
				service.clearWaiting();

				GpsPollingService.lastLocation = location;
				GpsPollingService.lastCalendar = Calendar.getInstance();

				GpsPollingService.log("With good accuracy: " + location.getAccuracy());
				GpsPollingService.log("Canceling timeout alarm...");
				if (service.timeoutIntent != null) {
					service.cancelAlarm(service.timeoutIntent);
				}
				else {
					// With no stored timeout intent, an equal PendingIntent for the timeout action
					// is rebuilt so the pending alarm can still be matched and cancelled. It is
					// cached on the service for later calls.
					final Intent serviceIntent = new Intent(service, GpsPollingService.class);

					serviceIntent.setAction(GpsPollingService.timeoutAction);

					service.timeoutIntent = PendingIntent.getService(service, 162534, serviceIntent, 0);

					service.cancelAlarm(service.timeoutIntent);
				}

				// GPS is stopped here only when getUpdateTime returns more than 1; otherwise this
				// listener leaves it on.
				if (service.getUpdateTime() > 1) {
					service.stopGps();
				}

				// SEND LOCATION!
				broadcastIntent.setAction(GpsPollingService.broadcastLocationAction);
				// The broadcast carries no extras; the fix itself is reachable through the static
				// lastLocation.
				service.sendBroadcast( broadcastIntent );

				// SAVE LOCATION
				service.saveFix( GpsPollingService.lastLocation, GpsPollingService.lastCalendar );

				new LocationNotifyTask( service.context ).execute( new Location[] { location } );

				service.notifyLocation(location);
			}
			else {
                // Both branches log, keep the fix, start AccuracyFailTask with the same 40 limit
                // and report bad accuracy. Only a notificable service also broadcasts
                // locationFailAction.
                if( service.notificable ) {
                    broadcastIntent.setAction( GpsPollingService.locationFailAction );
                    service.sendBroadcast( broadcastIntent );

                    GpsPollingService.log("But accuracy is bad - notifying");
                    GpsPollingService.fixLocation = location;

                    new AccuracyFailTask(service.context, 40.0F).execute(new Location[] { location });

                    service.notifyBadAccuracy("GPS " + "Not Accurate", location);
                } else {
                    GpsPollingService.log("But accuracy is bad");
                    GpsPollingService.fixLocation = location;

                    new AccuracyFailTask(service.context, 40.0F).execute(new Location[] { location });

                    service.notifyBadAccuracy("GPS " + "Not Accurate", location);
                }
			}
		}
	}
}
