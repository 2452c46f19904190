/*
 * Records a history entry on a background thread when a location fix is rejected, putting the
 * fix's reported accuracy in meters next to the threshold it failed.
 */
package com.elrolia.tasks;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.elrolia.tracking.Geocoder;
import com.elrolia.util.SettingsHelper;

public final class AccuracyFailTask extends AsyncTask {
    private Geocoder repository;
    private Context context;
    private Float accuracyThreshold;
    
    public AccuracyFailTask(Context context, Float threshold) {
        this.context = context;
        this.accuracyThreshold = threshold;
        this.repository = new Geocoder();
    }
    
    @Override
    protected final Object doInBackground(Object[] arg0) {
        // The first execute argument must be a Location array, and only its first element, the
        // rejected fix, is read.
        Location loc = ((Location[]) arg0)[0];
        SettingsHelper.recordHistory(this.context, 
                "Location Update Failed", "Location Updated Failed. Accuracy was bad (" +
                loc.getAccuracy() + ") threshold is " + 
                this.accuracyThreshold + " meters");

        return null;
    }
}
