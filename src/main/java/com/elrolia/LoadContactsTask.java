/*
 * Loads the contact list off the UI thread and binds it to a ListView, showing the activity's
 * progress dialog meanwhile. onPostExecute replaces the activity's contacts and adapter.
 * ContactItemClickListener later reads those contacts by row position.
 */
package com.elrolia;

import android.os.AsyncTask;
import android.widget.ListView;

import com.elrolia.tracking.DetailsList;

final class LoadContactsTask extends AsyncTask {
    final ContactListActivity activity;
    private ListView listView;

    public LoadContactsTask(ContactListActivity contactListActivity, ListView listView) {
        this.activity = contactListActivity;
        this.listView = listView;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.activity.loadContacts();
    }

    @Override
    protected void onPreExecute() {
        // The activity must have created progressDialog before execute, since this step only sets
        // its text and shows it.
        this.activity.progressDialog.setMessage("Finding Contacts...");
        this.activity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object param) {
        // The cast assumes loadContacts returns a DetailsList.
        DetailsList contactsList = (DetailsList) param;
        this.activity.contacts = contactsList.getItems();
        this.activity.adapter = new ContactListAdapter(
                this.activity,
                this.activity.contacts
        );
        this.listView.setAdapter(this.activity.adapter);
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
            // Fail silently if the progress dialog cannot be dismissed
        }
    }
}
