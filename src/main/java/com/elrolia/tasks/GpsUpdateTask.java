/*
 * Sends one timestamped location for the given user to the server on a background thread and
 * returns the server's reply as the task result. Afterwards it only logs the supplied last-update
 * time in milliseconds.
 */
package com.elrolia.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.elrolia.TimestampedLocation;
import com.elrolia.tracking.DroidRadarApi;

import java.util.Calendar;

public final class GpsUpdateTask extends AsyncTask {
	private DroidRadarApi repository;
	private String userId;
	private Calendar lastUpdated;
	private Context context;

	public GpsUpdateTask(String userId, Context context, Calendar lastUpdated) {
		this.repository = new DroidRadarApi();
		this.userId = userId;
		this.lastUpdated = lastUpdated;
		this.context = context;
	}
	
    @Override
    protected final Object doInBackground(Object[] arg0) {
    	// Expects a TimestampedLocation array as the execute argument and uploads only its first
    	// element.
    	TimestampedLocation newLoc = ((TimestampedLocation[]) arg0)[0];
        return this.repository.updateMyLocation(this.userId, newLoc);
    }
	
    
    @Override
    protected final void onPostExecute(Object result) {
        Log.d("GpsServiceUpdate","LongLastUpdatedTimeSEC " + this.lastUpdated.getTimeInMillis());
    }
}
