package com.elrolia.tasks;

import android.os.AsyncTask;

import com.elrolia.ContactDetailsActivity;
import com.elrolia.tracking.DroidRadarApi;

public final class ContactEmailTask extends AsyncTask {
    private DroidRadarApi repository;
    private String email;
    private String code;
    private ContactDetailsActivity activity;
    
    public ContactEmailTask(String email, String code,
            ContactDetailsActivity activity) {
        this.repository = new DroidRadarApi();
        this.code = code;
        this.email = email;
        this.activity = activity;
    }
    
    @Override
    protected final void onPreExecute() {
        this.activity.showProgress();
    }

    @Override
    protected final Object doInBackground(Object[] arg0) {
        return this.sendDetails();
    }
    
    @Override
    protected final void onPostExecute(Object o) {
        this.activity.hideProgress();
        this.activity.onDetailsSent();
    }
    
    private String sendDetails()
    {
        this.repository.removePerson(email, code);

        return null;
    }
}
