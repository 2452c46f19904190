package com.elrolia;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;
import android.widget.TextView;

import com.elrolia.util.SettingsHelper;
import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabPage extends TabActivity implements LocationListener{

	public SettingsHelper appPreferences;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		appPreferences= new SettingsHelper(this);
		if(this.appPreferences.isFirstTime())
		{
			startActivity(new Intent(this,TutorialAndHelp.class));
			finish();
		}
		else if (!this.appPreferences.isActivationSuccessful()) {

			startActivity(new Intent(this, Registration.class));
			finish();
		} else if (this.appPreferences.isActivationSuccessful() && this.appPreferences.shouldShowActivationSuccessMessage()) {

			new AlertDialog.Builder(this)
					.setMessage(
							this.appPreferences.getResourceString(R.string.AccountCreationSuccessful))
					.setNeutralButton(
							this.appPreferences.getResourceString(R.string.OK),
							null).show();

			this.appPreferences.hideActivationSuccessMessage();
			
			this.appPreferences.logEvent("Application Activated", "Application setup was a success with the server");

		}

		
		setContentView(R.layout.tab_layout);
		Intent imTrackingIntent = new Intent().setClass(this, ImTracking3.class);

		// Initialize a TabSpec for each tab and add it to the TabHost

		addTab(this.appPreferences.getResourceString(R.string.imTracking), imTrackingIntent);

		Intent trackingMeIntent = new Intent().setClass(this, TrackingMe.class);
		addTab(this.appPreferences.getResourceString(R.string.Trackingme), trackingMeIntent);

		Intent settingsIntent = new Intent().setClass(this, Settings.class);
		addTab(this.appPreferences.getResourceString(R.string.Settings), settingsIntent);

		Intent helpPage = new Intent().setClass(this, help.class);
		addTab(this.appPreferences.getResourceString(R.string.Help), helpPage);

		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);

		if (getIntent().hasExtra("purchase_info")) {
			tabHost.setCurrentTab(3);
		}

		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().getBoolean("verificationfailed") == true) {
				new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.invalidCode))
						.setMessage(getResources().getString(R.string.Authorizationcodeisinvalid)).setNeutralButton(getResources().getString(R.string.OK), null)
						.show();
			}
		}
		
	}

	@Override
    protected void onDestroy(){
        super.onDestroy();
        
        String currentTime= HistoryHelper.formatTimestamp(null);
               
         SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
         String theHistory= settings.getString("History", "{\"OldHistory\":[]}");
         
         try {
			JSONObject jObject = new JSONObject(theHistory);
			JSONObject jobj = new JSONObject(); 
			
			JSONArray t = null; 
			JSONObject new_value = null;
			JSONArray tt = new JSONArray();
			
			new_value = new JSONObject(); 
	        new_value.put("time",currentTime);
	        new_value.put("event", "App Closed");
	        new_value.put("Message", "");
	        tt.put(new_value);
			
			t = jObject.getJSONArray("OldHistory"); 
			// local control to see that we don't overflow the history
			int len = t.length();
			int counterlimit = 1000;
			for(int i=0;i < len && i <= counterlimit; i++){ 
				//put old item one by one in old history
				jobj = t.getJSONObject(i);
				tt.put(jobj);
			}
			//put updated history in the entry named old history now
			jobj = new JSONObject();
			jobj.put("OldHistory", tt);
			theHistory= jobj.toString();
			
			SharedPreferences.Editor editor = settings.edit();
	        editor.putString("History", theHistory); //serialization of list
	        editor.commit();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}	
        
    }
	
	@Override
	public void finish() {
		super.finish();

	}

	@Override
	protected void onResume() {

		LocationManager myManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (myManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
			boolean isConnected;
			if (activeNetwork != null) {
				isConnected = activeNetwork.isConnectedOrConnecting();
			} else {
				isConnected = false;
				Mint.logEvent("ActiveNetworkNull in TabPagGetSystemService",MintLogLevel.Info);
			}

			if (isConnected) {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromInputMethod(null, 0);

				LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
				super.onResume();
			}

			else {

				Intent locServNotif = new Intent("com.elrolia.LOCATIONSERVICENOTIFICATION");
				startActivity(locServNotif);
				this.finish();

				InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromInputMethod(null, 0);

				LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
				super.onResume();
			}

		} else {

			Intent locServNotif = new Intent("com.elrolia.LOCATIONSERVICENOTIFICATION");
			startActivity(locServNotif);
			this.finish();

			InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromInputMethod(null, 0);

			LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
			super.onResume();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locManager.removeUpdates(this);

	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	private void addTab(String label, Intent content) {

		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);

		LayoutInflater inflater = LayoutInflater.from(tabHost.getContext());

		View view = inflater.inflate(R.layout.tab, null);
		TextView tv = (TextView) view.findViewById(R.id.tab_text);
		tv.setText(label);

		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(view).setContent(content));

	}

}
