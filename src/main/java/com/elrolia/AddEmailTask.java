/*
 * Sends an invitation for one email address in three stages. A progress dialog opens on the UI
 * thread, then the invite text and a server-issued code are fetched in the background. Finally the
 * email is composed with that code and the dialog closed. The dialog is stored on the activity so
 * that onPostExecute can dismiss what onPreExecute opened.
 */
package com.elrolia;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elrolia.util.EmailSender;

public final class AddEmailTask extends AsyncTask {
    final AddEmail activity;
		private String email;


		@Override
        protected void onPreExecute(){
            super.onPreExecute();
            this.activity.progressDialog = ProgressDialog.show(this.activity, "", "Loading...");
        }
        public AddEmailTask(AddEmail activity, String email){
            this.activity = activity;
			this.email	=	email;
        }
		@Override
		protected Object doInBackground(Object... params) {
            String message = this.activity.settingsHelper.localTextLoader.fetchInviteEmail();
            String code =  this.activity.server.sendInvite(email, this.activity.settingsHelper.getId());
			// Both results go into one ContactInfo because doInBackground can hand only one object
			// to onPostExecute.
			ContactInfo contact = new ContactInfo();
			contact.message = message;
			contact.code = code;
			 
			return contact;
		}
		@Override
		protected void onPostExecute(Object response){
            ContactInfo contact = (ContactInfo)response;
			EmailSender.sendInviteEmail(this.activity, contact.code, email, contact.message);
			// Any exception from dismissing is ignored; the invite email has already been handed
			// off by then.
			try {
                this.activity.progressDialog.dismiss();
            } catch (Exception ignored) {}
		}
}
