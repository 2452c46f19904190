/*
 * Refreshes the list of people the user follows, with a spinner shown for the whole run. When no
 * network is connected or connecting, the background step wraps the locally stored list. Otherwise
 * it fetches the followed people from the server, puts the user's own entry first and fills each
 * entry's status text from the local cache or a reverse geocode. The UI step then replaces the
 * stored rows and the shared friends list with the result, sets origin coordinates and asks the
 * tracker to redraw the list and map images.
 */
package com.elrolia.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.elrolia.ImTracking3;
import com.elrolia.data.PersonDao;
import com.elrolia.tracking.ApiResult;
import com.elrolia.tracking.DroidRadarApi;
import com.elrolia.tracking.Friend;
import com.elrolia.tracking.Geocoder;
import com.elrolia.tracking.LocationFix;
import com.elrolia.util.SettingsHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkRefreshTask extends AsyncTask {
	private DroidRadarApi repository; 
	private PersonDao store;
	private String userId;
	private ArrayList friends;
	private ArrayAdapter adapter;
	private Geocoder geocoder;
	private ImTracking3 tracker;
	private int updateInterval;
	
	public NetworkRefreshTask(String userId, int updateInterval, PersonDao store, ArrayList friends,
			ArrayAdapter adapter, ImTracking3 tracker) {
		repository = new DroidRadarApi();
		this.store = store;
		this.userId = userId;
		this.adapter = adapter;
		this.friends = friends;
		geocoder = new Geocoder();
		this.tracker = tracker;
		this.updateInterval = updateInterval;
	}
	
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        tracker.showSpinner();
    }
	
	@Override
	protected final Object doInBackground(Object[] arg0) {
		Friend me;
		ArrayList localFriendList;
		ApiResult apiResult;
		boolean networkAvailable;
		
		localFriendList = this.store.getAll();
		
		//Check if we have a connection
		ConnectivityManager cm = (ConnectivityManager) this.tracker.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    	// if no network is available networkInfo will be null 
    	// otherwise check if we are connected
    	if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
    		networkAvailable = true;
    		} else {
    		networkAvailable = false;
    		}
		
		// Offline, the local rows are returned as a successful result, so the UI step rewrites the
		// store with the same people instead of showing an error.
		if (networkAvailable == false) {
            apiResult = new ApiResult(localFriendList);
            apiResult.success = true;
		} else {
		    apiResult = this.repository.getPeopleIFollow(this.userId, this.updateInterval);
			
			me = SettingsHelper.loadSelf(this.tracker);
			ArrayList<Friend> apiFollowers = (ArrayList<Friend>) apiResult.data;
			// The user's own entry goes at index 0, so it is listed first and also gets a status
			// text in the loop below.
			apiFollowers.add(0, me);
			
			for(Friend rf : apiFollowers) {
				Friend localFr = null;
				String rfId = rf.getPersonId();
				
				for(Iterator i = localFriendList.iterator(); i.hasNext();) {
					Friend fr = (Friend) i.next();
					// TextUtils.equals treats two nulls as equal and does not throw on a null id.
					if (TextUtils.equals(fr.getPersonId(), rfId)) {
						localFr = fr;
						break;
					}
				}
				
				//If nothing changed lets use local cached values.
				if ((localFr != null) &&
						(localFr.getLastUpdatedSeconds() == rf.getLastUpdatedSeconds()) &&
						!TextUtils.equals(localFr.getStatusText(), Friend.locatingText)) {
					rf.setStatusText(localFr.getStatusText());
				} else {
					  // Reached when the entry is new, its last-updated value differs, or its
					  // cached text is still the locating placeholder; each such entry costs one
					  // reverse geocode on this background thread.
					  rf.setStatusText(geocoder.reverseGeocode(rf,
							  		rf.getLatitude(), 
									rf.getLongitude(), 
									this.tracker));
				}
			}
		}
		return apiResult;
	}
	
    @Override
    protected final void onPostExecute(Object result) {
		double latitude;
		double longitude;
		Friend localFr;

        ApiResult r = (ApiResult) result;

		this.tracker.hideSpinner();

		// Read before deleteAll below, so the matching loop still sees the rows as they were
		// before this refresh.
		ArrayList localFriendList = this.store.getAll();

		if (r.success == false) {				  
			this.tracker.settingsHelper.showToast(r.message);	    			
		} else {
			// The shared list and the store are both emptied and rebuilt from the result, so
			// people missing from it are dropped from both.
			friends.clear();
			this.store.deleteAll();
			
			ArrayList<Friend> rf = (ArrayList<Friend>) r.data;
			
			for(Friend f : rf) {
				String rfId = f.getPersonId();
				localFr = null;
				
				//Find the local friend that matches the remote one.
				for(Iterator i = localFriendList.iterator(); i.hasNext(); ) {
					Friend fr = (Friend) i.next();
					
					if (fr.getPersonId().equals(rfId)) {
						localFr = fr;
						break;
					}
				}
				
				//Known friends take the remote location as origin, new ones start at zero.
				if (localFr != null) {
					LocationFix old = f.toLocationFix();
					latitude = old.getLatitude();
					longitude = old.getLongitude();
				} else {
					latitude = 0;
					longitude = 0;
				}

				f.setOriginLatitude(latitude);
				f.setOriginLongitude(longitude);
				store.insert(f);
				friends.add(f);
			}

			// For example, the user plus two followed people leave both the list and the store
			// holding those three entries, with the user first.
			this.tracker.updateList(this.friends);
			this.tracker.refreshMapImages();
		}
    }
}
