package com.elrolia.tasks;

import android.os.AsyncTask;

import com.elrolia.tracking.DroidRadarApi;

public final class ContactSendTask extends AsyncTask {
    private DroidRadarApi repository;
    private String email;
    private String code;
    
    public ContactSendTask(String email, String code) {
        this.repository = new DroidRadarApi();
        this.code = code;
        this.email = email;
    }
    
    @Override
    protected final Object doInBackground(Object[] arg0) {
        return this.sendDetailsSync();
    }
    
    private Void sendDetailsSync() {
        this.repository.removePerson(this.email, this.code);
        
        return null;
    }
}
