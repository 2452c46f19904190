/*
 * Handles the answer to a single location request for GpsPollingService. A fix with accuracy under
 * 20 ends the request: the alarm is cancelled, the listener is stopped, and the location is
 * broadcast with the stored label and published. The point is then written to history as a manual
 * request. Any other fix cancels the alarm and reports the stored request as failed. The provider
 * callbacks do nothing.
 */
package com.elrolia;

import android.app.PendingIntent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.elrolia.util.SettingsHelper;

final class SingleLocationListener implements LocationListener {
	PendingIntent pendingIntent = null;
	final GpsPollingService service;
	
	public SingleLocationListener(GpsPollingService gPSservice,String label, String manualRequest){
		this.service = gPSservice;
		this.label = null;
		this.request = null;
		this.pendingIntent = null;
		this.label = label;
		this.request = manualRequest;
	}
	 String label = null;
	 String request = null;
	@Override
	public void onLocationChanged(Location location) {
		Log.e(GpsPollingService.logTag,"Got single request for location");
		Log.d(SettingsHelper.GPS_REQUEST, "Single Request");
		// The test is strict and needs an accuracy value: 12.5 passes, while 20.0 and a fix with
		// no accuracy both fail. Those fall into the else branch, whose condition is exactly the
		// opposite.
		if(location.hasAccuracy() && location.getAccuracy() < 20.0F)
		{
		TimestampedLocation stampedLocation = HistoryHelper.createStamp(location);
		Log.e(GpsPollingService.logTag,"Accuracy is good");
		Log.d(SettingsHelper.GPS_REQUEST, "Acceptable Accuracy : " + 20.0);
		this.service.cancelAlarm(pendingIntent);
		Log.d(GpsPollingService.logTag,"single location found");
		this.service.stopSingleRequest(this);
		this.service.broadcastLocation( location, label); 
		// Errors from publishLocation are swallowed, so the history entry below is still written.
		try {
			this.service.publishLocation(); 
		}catch(Exception ex){}
		// %f gives accuracy six decimals and the coordinates use %.6f, e.g. "GPS Accuracy
		// 12.500000 Latitude: 51.500000", with a line break before Longitude.
		String gpsstring = String .format("GPS Accuracy %f Latitude: %.6f\n Longitude:%.6f", stampedLocation.location.getAccuracy(),stampedLocation.location.getLatitude(),stampedLocation.location.getLongitude());
		Log.e(SettingsHelper.GPS_REQUEST, "GPS Point : " + gpsstring);
		String formattedDate = HistoryHelper.formatTimestamp(stampedLocation.timestamp);
		HistoryHelper.logHistory(service, formattedDate, "User Manual Request", gpsstring);
		}else if(!location.hasAccuracy() || location.getAccuracy() >= 20.0F)
		{
				Log.e(GpsPollingService.logTag,"Accuracy is bad");
		Log.d(SettingsHelper.GPS_REQUEST, "Single Request Bad Accuracy");
		this.service.cancelAlarm(pendingIntent);
		// Only the request string is passed on; the label is used only on success.
		this.service.singleRequestFailed(request);
		}
	}

	@Override
	public void onProviderDisabled(String arg0) {
		
	}

	@Override
	public void onProviderEnabled(String arg0) {
		
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
		
	}

}
