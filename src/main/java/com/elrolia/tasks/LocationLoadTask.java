/*
 * Loads one person's location history for the map. Progress is shown first. The background step
 * looks the person up by server id in the local store and asks the server for their locations over
 * the last hourRange hours. The UI step then either shows those locations or an error toast.
 */
package com.elrolia.tasks;

import android.os.AsyncTask;

import com.elrolia.Map2;
import com.elrolia.data.PersonDao;
import com.elrolia.tracking.DroidRadarApi;
import com.elrolia.tracking.Friend;

import java.util.ArrayList;

public final class LocationLoadTask extends AsyncTask {
    private DroidRadarApi repository;
    private String userId;
    private int hourRange;
    private PersonDao store;
    private ArrayList results;
    private Map2 mapView;    
    
    public LocationLoadTask(String userId, int hourRange, PersonDao store, ArrayList results, Map2 mapView) {
        this.repository = new DroidRadarApi();
        this.store = store;
        this.userId = userId;
        this.hourRange = hourRange;
        this.results = results;
        this.mapView = mapView;
    }
    
    @Override
    protected final void onPreExecute() {
       mapView.showProgress();       
    }
    
    @Override
    protected final Object doInBackground(Object[] arg0) {
        
        Friend f;
        f = this.store.getByServerId(this.userId);
        this.results = new ArrayList();
        this.results = this.repository.getPersonLocationsOverTime(f, this.hourRange);
        
        return this.results;
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList r = (ArrayList) result;
        
        // A null result means the location request failed; progress is hidden on both branches so
        // the indicator does not stay up.
        if (r == null) {
            this.mapView.showToast("Error accessing locations");
            this.mapView.hideProgress();
        }
        else {
        	this.mapView.showLocations(this.results);
        	this.mapView.hideProgress();
        }
    }
}
