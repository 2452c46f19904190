/*
 * Writes a "Location Update" history entry on a background thread listing the latitude, longitude,
 * speed and bearing of the Location passed as the first execute argument.
 */
package com.elrolia.tasks;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.elrolia.tracking.Geocoder;
import com.elrolia.util.SettingsHelper;

public final class LocationNotifyTask  extends AsyncTask {
	private Context context;
    private Geocoder repository;
	
    public LocationNotifyTask(Context context) {
    	this.context = context;
    	this.repository = new Geocoder();
    }
    
    @Override
    protected final Object doInBackground(Object[] arg0) {
    	Location loc = ((Location[]) arg0)[0];
    	// Each value goes on its own line of the history message.
    	SettingsHelper.recordHistory(this.context, 
    			 "Location Update", "Lat: " + loc.getLatitude() +
    			 "\nLon: " + loc.getLongitude() +
    			 "\nSpeed: " + loc.getSpeed() +
    			 "\nDirection: " + loc.getBearing());

    	return null;
    }
}
