/*
 * Confirms an invite code with the server for the current user id, then always returns to TabPage,
 * passing along whether verification failed. Success or failure is logged before leaving. The
 * progress dialog opened in onPreExecute is kept on the activity and dismissed before navigating.
 */
package com.elrolia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.elrolia.tracking.ServerResponse;

public final class AddPersonTask extends AsyncTask {
    final AddPerson activity;

    public AddPersonTask(AddPerson addPerson) {
        activity = addPerson;
    }

    @Override
	protected Object doInBackground(Object... params) {
		// The caller passes a String[]. The raw execute varargs receive that array as-is, so the
		// cast holds and element 0 is the code.
		String code = ((String[]) params)[0];
		return this.activity.server.confirmInvite(code, this.activity.settingsHelper.getId());
	}

	@Override
	protected void onPostExecute(Object response) {
        ServerResponse serverResponse = (ServerResponse) response;
        Intent intent = new Intent(this.activity, TabPage.class);
        // The extra is the negation of active, so an inactive response sets verificationfailed to
        // true.
        intent.putExtra("verificationfailed", !serverResponse.active.booleanValue());
        this.activity.progressDialog.dismiss();
        if(serverResponse.active.booleanValue()){
            // message and label fill the log text: message M and label L give "M was added with
            // activation code L".
            this.activity.settingsHelper.logEvent("Add Person to Follow", serverResponse.message + " was added with activation code " + serverResponse.label);

        } else {

            String logMessage = serverResponse.message + " could not be added with " + serverResponse.label;
            this.activity.settingsHelper.logEvent("Failed to Add Person", logMessage);

        }
        this.activity.startActivity(intent);
	}

@Override
	protected void onPreExecute(){
        super.onPreExecute();
        this.activity.progressDialog = ProgressDialog.show(this.activity, "", "Loading...");
    }
}
