/*
 * Creates an account in the background from the form's email, first name and last name, then reads
 * the JSON reply's status on the UI thread. "Created" starts an EmailSubmitTask and sets
 * CreatedSuccessful in the private "Settings" preferences. "Resend" sets ResendCode instead. The
 * preferences are committed and the screen closed for any parseable reply that has a status.
 */
package com.elrolia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateAccountTask extends AsyncTask {
    final CreateAccount account;

    public CreateAccountTask(CreateAccount createAccount) {
        account = createAccount;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return sendAccountRequest();
    }

    @Override
    protected void onPostExecute(Object response) {
        String responseString = (String) response;

        try {
            // If the request failed, responseString is "". This then throws JSONException, and the
            // catch below skips both the preference writes and finish, so the screen stays open.
            JSONObject json = new JSONObject(responseString);
            SharedPreferences preferences = account.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            
            // getString also throws when "status" is missing, with the same effect. Any other
            // status value sets no flag but still commits and finishes.
            if ("Created".equals(json.getString("status"))) {
                EmailSubmitTask emailTask = new EmailSubmitTask(account);
                emailTask.execute(new String[]{responseString});
                editor.putBoolean("CreatedSuccessful", true);
            } else if ("Resend".equals(json.getString("status"))) {
                editor.putBoolean("ResendCode", true);
            }

            editor.commit();
            account.finish();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String sendAccountRequest() {
        // Starts empty so that a failed call still returns a value to onPostExecute.
        String response = "";
        try{
            // Call createAccountOnServer to initiate the account creation process
            response = CreateAccount.createAccountOnServer(
                    account.emailField.getText().toString(),
                    account.firstNameField.getText().toString(),
                    account.lastNameField.getText().toString()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
