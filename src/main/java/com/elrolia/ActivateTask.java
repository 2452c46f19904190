/*
 * Confirms an activation key with the web service off the main thread, then records the account
 * locally if the key is accepted. onPreExecute shows a progress dialog and stores it on the
 * Activate screen. doInBackground passes the first argument to DroidRadarApi.confirm.
 * onPostExecute parses the JSON reply on the UI thread: an id equal to the fixed placeholder id
 * shows an invalid-key alert, and any other id stores the activation flags, id and full name in
 * the "Settings" preferences and then closes the screen.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrolia.tracking.DroidRadarApi;

public final class ActivateTask extends AsyncTask<String, Void, String> {
    
	private DroidRadarApi webService = new DroidRadarApi();
	final Activate activity;                     
    
    @Override
    protected String doInBackground(String... input) {
		// Only the first argument is read, so execute must be given at least one string.
		String activationKey = input[0];
    	return webService.confirm(activationKey);
    }
    
    protected void onPostExecute(String result) 
    {
    	super.onPostExecute(result);
    	// A null reply skips all parsing and only dismisses the progress dialog at the end.
    	if(result != null){
	    	try {
	    		JSONObject response = new JSONObject(result);
	    		
	    		if ("00000000-0000-0000-0000-000000000000".equals(response.getString("id")))
	    		{
	    			new AlertDialog.Builder(activity)
	    	        .setTitle(activity.getResources().getString(R.string.InvalidKey))
	    	        .setMessage(activity.getResources().getString(R.string.PleaseEntervalidRegistration))
	    	        .setNeutralButton(activity.getResources().getString(R.string.OK), null)
	    	        .show();
	    		}
	    		else
	    		{ 
	    	    	SharedPreferences settings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		    		SharedPreferences.Editor prefEditor = settings.edit();
		    		prefEditor.putBoolean("ActivationSuccessful", true);   
		    		prefEditor.putBoolean("ACTIVATED", true);
		    		// A missing id or full_name is only logged; the two activation flags are still
		    		// committed.
		    		try{
		    			prefEditor.putString("ID", response.getString("id"));
		    			prefEditor.putString("MyName", response.getString("full_name"));
		    		} catch (JSONException e) {
		    			e.printStackTrace();
		    		}
		    		prefEditor.commit();
		    		activity.progressDialog.dismiss();
		    		activity.finish(); 
	    	    	}
	    		
	    	} catch (JSONException e) {
            	e.printStackTrace();

			}
		}
    	activity.progressDialog.dismiss();

	}

	public ActivateTask (Activate forActivity) {
		activity = forActivity;
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activity.progressDialog = ProgressDialog.show(this.activity, "", "Loading...");
	}
}
