/*
 * Reloads the user's followers from the server while a modal "Refreshing..." dialog is shown. It
 * then refills the shared list with only the active followers and notifies the adapter.
 */
package com.elrolia.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elrolia.tracking.DroidRadarApi;
import com.elrolia.tracking.Follower;

import java.util.ArrayList;

public final class RefreshListTask extends AsyncTask {
    private DroidRadarApi repository;
    private String userId;
    private ProgressDialog progressDialog;
    private ArrayList friends;
    private ArrayAdapter adapter;
    private Activity activity;
    
    public RefreshListTask(String userId, ArrayList friends,
            ArrayAdapter adapter, Activity activity) {
        this.repository = new DroidRadarApi();
        this.userId = userId;
        this.adapter = adapter;
        this.friends = friends;
        this.activity = activity;
    }
    
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        
        // Opened before the background step; it is dismissed only at the end of onPostExecute.
        this.progressDialog = ProgressDialog.show(
                this.activity, "", "Refreshing...");
    }
    
    @Override
    protected final Object doInBackground(Object[] arg0) {
        return this.repository.getFollowers(this.userId);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList<Follower> r = (ArrayList<Follower>) result;
        // null: the request failed, so the shown followers stay
        if (r == null) {
            Toast.makeText(this.activity, "Error accessing followers", Toast.LENGTH_SHORT).show();
            // Copied before the clear below, because iterating the original list after clear()
            // would find nothing and empty the view; the copy keeps the active entries already
            // shown.
            r = new ArrayList<Follower>(this.friends);
        }
        
        this.friends.clear();
        
        for(Follower f : r)
        {
            // Inactive followers are left out, e.g. three fetched with one inactive leaves two in
            // the list.
            if (f.getActive() == true) {
                this.friends.add(f);
            }
        }
        
        this.adapter.notifyDataSetChanged();
        
        this.progressDialog.dismiss();
    }
}
