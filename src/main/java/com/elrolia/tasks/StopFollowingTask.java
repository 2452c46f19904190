/*
 * Removes a follower from an account on a background thread. The contact details screen shows
 * progress first, then the removal call runs off the UI thread, and finally the screen hides
 * progress and is told the follower was removed.
 */
package com.elrolia.tasks;

import android.os.AsyncTask;

import com.elrolia.ContactDetailsActivity;
import com.elrolia.tracking.DroidRadarApi;

public final class StopFollowingTask extends AsyncTask {
    private DroidRadarApi repository;
    private String account;
    private String follower;
    private ContactDetailsActivity activity;
    
    public StopFollowingTask(String account, String follower,
            ContactDetailsActivity activity) {
        // Each task creates its own API client.
        this.repository = new DroidRadarApi();
        this.follower = follower;
        this.account = account;
        this.activity = activity;
    }
    
    @Override
    protected final void onPreExecute() {
        this.activity.showProgress();
    }

    @Override
    protected final Object doInBackground(Object[] arg0) {
        return this.stopFollowing();
    }
    
    @Override
    protected final void onPostExecute(Object o) {
        this.activity.hideProgress();
        this.activity.onStoppedFollowing();
    }
    
    private String stopFollowing()
    {
        this.repository.removePerson(account, follower);

        // The result is always null, and onPostExecute never reads it.
        return null;
    }
}
