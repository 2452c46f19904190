package com.elrolia.tasks;

import android.os.AsyncTask;

import com.elrolia.tracking.DroidRadarApi;

public final class RemoveFollowerTask extends AsyncTask {
    private DroidRadarApi repository;
    private String account;
    private String follower;
    
    public RemoveFollowerTask(String account, String follower) {
        this.repository = new DroidRadarApi();
        this.follower = follower;
        this.account = account;
    }
    
    @Override
    protected final Object doInBackground(Object[] arg0) {
        return this.removeFollower();
    }
    
    private Void removeFollower() {
        this.repository.removePerson(this.account, this.follower);
        
        return null;
    }
}
