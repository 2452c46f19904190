/*
 * Runs the Splash screen's start-up step. In the background it builds a RemoteStringStore for the
 * configured country over the "LocalText" preferences and calls fetchAndStore. Back on the UI
 * thread it loads the stored strings into the settings helper, derives the splash message and
 * moves on to the next screen. Mint breadcrumbs mark each stage, and both branches finish Splash
 * once the next screen has been started.
 */
package com.elrolia;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;

import com.splunk.mint.Mint;

import com.elrolia.tracking.RemoteStringStore;

final class LocalizedTextTask extends AsyncTask {
	
	final Splash splash;
	
	LocalizedTextTask(Splash splash) {
		super();
		
		this.splash = splash;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The store is kept in a Splash field so that onPostExecute reads from the same instance.
		splash.localTextStore = new RemoteStringStore(splash.settingsHelper.country, splash.getSharedPreferences("LocalText", Context.MODE_PRIVATE));
		splash.localTextStore.fetchAndStore();
		
		Mint.leaveBreadcrumb("Splash onResume AsyncTask - doInBackground - LocalizedText");
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		splash.settingsHelper.localText = splash.localTextStore.loadStrings();

		 
		// The splash text is passed through Splash.stripHtml before it is kept as splashMessage.
		splash.splashMessage = Splash.stripHtml(splash.settingsHelper.localText.splashText);
		Mint.leaveBreadcrumb("Splash onResume AsyncTask - onPostExecute - LocalizedText");
		
		
		/*
		 * Check to see if the phone has the 
		 * GPS service and Internet connection 
		 */
		
		LocationManager service = (LocationManager) splash.getSystemService(Context.LOCATION_SERVICE);
		boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		// If GPS is off or no network is available, the user goes to the location-service notice
		// instead of the tab page.
		if (!enabled || !splash.settingsHelper.isNetworkAvailable()) {
			Intent serviceNotify = new Intent("com.elrolia.LOCATIONSERVICENOTIFICATION");
			
			Mint.leaveBreadcrumb("Splash onResume AsyncTask - onPostExecute - Failed App Has Internet or GPS");
			Mint.leaveBreadcrumb("Has Internet" + splash.settingsHelper.isNetworkAvailable());
			Mint.leaveBreadcrumb("Has GPS" + service.isProviderEnabled(LocationManager.GPS_PROVIDER));
			
			splash.startActivity(serviceNotify);
			
			splash.finish();
			
		}
		else {
			
			Mint.leaveBreadcrumb("Splash onResume AsyncTask - onPostExecute - Start Tab Page");
			Intent proceedToMain = new Intent ("com.elrolia.TABPAGE");
			splash.startActivity(proceedToMain);
			splash.finish();
		}
	}
}
