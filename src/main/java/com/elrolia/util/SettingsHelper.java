/*
 * Wraps the "Settings" shared preferences for an activity: it reads and writes flags such as first
 * run, activation and update time, holds the localized text, shows toasts, checks connectivity and
 * starts the GPS polling service. The static helpers work from a Context or Activity without an
 * instance. recordHistory keeps a newest-first JSON event log under the "History" key, and
 * loadSelf builds the user's own Friend from stored values. Several methods read "Update_time"
 * with different defaults, so a missing key yields 0 or 1 depending on the caller.
 */
package com.elrolia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import com.elrolia.GpsPollingService;
import com.elrolia.R;
import com.elrolia.tracking.Friend;
import com.elrolia.tracking.LocalTextData;
import com.elrolia.tracking.RemoteStringStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsHelper {
	public LocalTextData localText;
	public SharedPreferences settings;
	public RemoteStringStore localTextLoader;
	/**
	 * Free-tier defaults; the constructor raises them to 72 hours and 1000 when isPaid is set.
	 */
	public int updateIntervalHours = 24;
	public int updateRate = 2;
	public int timeoutMillis = 60000;
	public int retryDelayMillis = 1000;
	public boolean isLite;
	public boolean isPaid;
	public String country;
	public boolean backgroundUpdates;
	public int updateTime;
	public static String REQUEST_UPDATE = "requestUpdate";
	public static String SINGLE_REQUEST_CALLBACK = "singlerequestcallback";
	public static String GPS_REQUEST = "GpsRequest";
	public static String CPS_PUSH_WOOSH = "CpsPushWoosh";
	private boolean isLiteBuild = false;
	private Activity activity;
	
	public SettingsHelper(Activity activity) {
		this.activity = activity;
		this.country = getResourceString(R.string.Country);
        // Loaded through a separate store instance over the same "LocalText" preferences that
        // localTextLoader uses below.
        this.localText = new RemoteStringStore(this.country,
                this.activity.getSharedPreferences("LocalText", Context.MODE_PRIVATE)).loadStrings();
        
		this.settings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = this.settings.edit();
		// Rewritten on every construction from isLiteBuild, so with isLiteBuild false the stored
		// flags read back as isLite false and isPaid true.
		ed.putBoolean("isLite", this.isLiteBuild);
		ed.putBoolean("isPaid", !this.isLiteBuild);
		ed.commit();
		
		this.isLite = this.settings.getBoolean("isLite", true);
		this.isPaid = this.settings.getBoolean("isPaid", false);
		this.backgroundUpdates = this.settings.getBoolean("backgroundupdates", true);
		this.updateTime = this.settings.getInt("Update_time", 1);

		if (this.isPaid) {
			this.updateIntervalHours = 72;
			this.updateRate = 1000;
		}

		this.localTextLoader = new RemoteStringStore(this.country,
				activity.getSharedPreferences("LocalText", Context.MODE_PRIVATE));
	}
	
	/**
	 * Fetches the local text from the server when only the default is stored.
	 */
	public final void ensureLocalText() {
		if (this.localTextLoader.loadStrings().inviteEmailText
				.equals("Default Value")) {
			Log.d("LocalText", "LocalTextWasDefaultValue");
			// The fetch runs off the UI thread and replaces localText only when it finishes, so
			// callers see the new text only afterwards.
			new LocalTextFetchTask(this).execute();
		}
	}
	
	public final void showToast(String msg) {
	   Toast.makeText(this.activity.getApplicationContext(),
	           msg, Toast.LENGTH_SHORT).show();
	}

	public final String getResourceString(int resId) {
		return this.activity.getResources().getString(resId);
	}
	
	/**
	 * Copies the configured update time, 0 if unset, into LastPushTime.
	 */
	public final void saveLastPushTime() {
        SharedPreferences.Editor ed;
        int updateTimeMinutes;
        
		// Save LastPushTime
		updateTimeMinutes = this.settings.getInt("Update_time", 0);
		ed = this.settings.edit();
		ed.putInt("LastPushTime", updateTimeMinutes);
		ed.commit();
	}
	
	public final String getId()
    {
        return this.settings.getString("ID", "");
    }
	
	private int getUpdateTime()
    {
        // Defaults to 0 here, unlike getUpdateTimeSetting, so ensureUpdateTime can detect a
        // missing value.
        return this.settings.getInt("Update_time", 0);
    }
	
	public final boolean isFirstTime() {
		return this.settings.getBoolean("IsFirstTime", true);
	}
	
	public final void clearFirstTime() {
		SharedPreferences.Editor ed = settings.edit();
		ed.putBoolean("IsFirstTime", false);	
		ed.commit();
	}
	
	public final boolean isActivationSuccessful() {
	    return this.settings.getBoolean("ActivationSuccessful", false);
	}
	
	public final boolean shouldShowActivationSuccessMessage() {
		return this.settings.getBoolean("ShowActivationSuccessMessage", true);
	}
	
	public final void resetActivation() {
		SharedPreferences.Editor ed = this.settings.edit();
    	ed.putBoolean("ActivationSuccessful", false);	
    	ed.putBoolean("ResetAPID", true);
    	// The update time goes back to 1, the same value ensureUpdateTime writes for a missing
    	// one.
    	ed.putInt("Update_time", 1);
    	ed.commit();
	}
	
	public final void hideActivationSuccessMessage() {
		SharedPreferences.Editor ed = this.settings.edit();
    	ed.putBoolean("ShowActivationSuccessMessage", false);
    	ed.commit();
	}
	
	public final void ensureUpdateTime() {
		// A missing key and an explicit 0 are both replaced by 1.
		if (getUpdateTime() == 0) {
    		SharedPreferences.Editor ed = this.settings.edit();
    		ed.putInt("Update_time", 1);
    		ed.commit();
    	}
	}
	
	public final void logEvent(String eventType, String message) {
    	recordHistory(this.activity, eventType, message);
    }
	    
    /**
     * Prepends one event to the stored history; each call reads, rebuilds and writes back the
     * whole JSON string.
     */
    public static void recordHistory(Context context, String eventType, String message) {
	    JSONObject oldHistoryObj;
	    JSONObject newHistoryObj;
	    JSONObject historyItem;
	    JSONArray newHistoryArray;
	    JSONArray oldHistoryArray;
	    Calendar c = Calendar.getInstance(); 
	    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ssaa");
	    
		SharedPreferences settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		// An absent history starts from an empty OldHistory array.
		final String jsontext = settings.getString("History", "{\"OldHistory\":[]}");
		
		try {
			oldHistoryObj = new JSONObject(jsontext);
			newHistoryObj = new JSONObject();
			newHistoryArray = new JSONArray();
			historyItem = new JSONObject();
			
			historyItem.put("time", c.getTime());
			historyItem.put("event", eventType);
			historyItem.put("Message", message);
			// The new item goes in first, so the array stays ordered newest first.
			newHistoryArray.put(historyItem);

			oldHistoryArray = oldHistoryObj.getJSONArray("OldHistory");
			
			//Only keep so much history.
			for (int i = 0; i < oldHistoryArray.length(); i++) {
				// Old entries are copied up to index 1000, i.e. 1001 of them, so the saved array
				// holds at most 1002 items and anything older is dropped.
				if (i > 1000) {
					break;
				}

				newHistoryArray.put(oldHistoryArray.getJSONObject(i));
			}

			newHistoryObj.put("OldHistory", newHistoryArray);
			
			String newHistoryString = newHistoryObj.toString();
			SharedPreferences.Editor ed = settings.edit();
			ed.putString("History", newHistoryString);
			ed.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
	public final boolean isNetworkAvailable() {

    	ConnectivityManager connectivityManager=(ConnectivityManager)this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    	
    	// Requires a network that is both available and connected, so a network that is still
    	// connecting counts as unavailable here.
    	if (connectivityManager.getActiveNetworkInfo() != null && 
    			connectivityManager.getActiveNetworkInfo().isAvailable() &&
    			connectivityManager.getActiveNetworkInfo().isConnected()) {
    	    return true;
    	}
    	else
    	{
    		return false;
    	}
	}
	
	public final int getUpdateTimeSetting() {
        return this.settings.getInt("Update_time", 1);
    }
	
	/**
     * Starts a GPS Check of our current location.
     */
	public static void startGpsService(Activity activity) {
		Intent service = new Intent(activity, GpsPollingService.class);
		service.setAction(GpsPollingService.locationRequestAction);
		activity.startService(service);
	}
	
	/**
     * Starts a GPS Check of our current location.
     */
	public static void startGpsServiceNotifiable(Activity activity) {
		Intent service = new Intent(activity, GpsPollingService.class);
		service.setAction(GpsPollingService.locationRequestAction);
		// Same request as startGpsService plus the "notificable" extra set to true.
		service.putExtra("notificable", true);
		activity.startService(service);
	}
	
    public final static boolean isValidEmail(CharSequence target) {
        // Null is rejected up front; otherwise the whole text must match Android's email address
        // pattern.
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
	}
    
    public final String getUpdateCountdownText() {
        String updateTextToDisplay;
        Friend me = SettingsHelper.loadSelf(this.activity);
        updateTextToDisplay = me.getLastUpdatedText();

        
        // The countdown applies only once the user has a positive last-updated value; otherwise
        // the stored last-updated text is shown as is.
        if (me.getLastUpdatedSeconds() > 0) {
          long nowSeconds = System.currentTimeMillis() / 1000;
          // Update_time is taken as minutes here, e.g. 5 gives 300 seconds.
          long updateTime = getUpdateTime() * 60;
          
          // With no stored time, the default puts the last update one interval in the future, so
          // diff is minus the interval and the countdown shows twice the interval.
          long lastUpdated = this.settings.getLong("myLastUpdatedSeconds", nowSeconds + updateTime);
          
          long diff = (nowSeconds - lastUpdated);
          
          float secondsLeft = (float) updateTime - diff;
          
          // E.g. a 300-second interval with the last update 100 seconds ago leaves 200 seconds,
          // shown as "3" minutes via %.0f; 45 seconds left uses the seconds string instead.
          if (secondsLeft  > 60.0F) {
            String timeLeft = String.format("%.0f",secondsLeft/60.0F);
            updateTextToDisplay = String.format(this.getResourceString(R.string.droptime),timeLeft);
          }
          else if (secondsLeft <= 60.0F && secondsLeft > 0)
          {
            String timeLeft = String.format("%.0f",secondsLeft);
            updateTextToDisplay = String.format(this.getResourceString(R.string.droptimeseconds),timeLeft);
          }
          else if (secondsLeft < 0 && secondsLeft > -10.0F)
          {
            // Up to 10 seconds past due shows "Updating..."; later than that shows "Waiting for
            // GPS". At exactly 0 no branch matches and the last-updated text stays.
            updateTextToDisplay = "Updating...";
          }
          else if (secondsLeft <= -10.0F)
          {
            updateTextToDisplay = "Waiting for GPS";
          }
        }
        
        
        
        return updateTextToDisplay;
    }
    
    /**
     * Returns your current location.
     * Hides a lot of the details about location storage.
     */
    public static Friend loadSelf(Activity activity) {
    	// Reads every value straight from the "Settings" preferences, so no helper instance is
    	// needed.
    	final SharedPreferences settings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		String myUserId = settings.getString("ID", "");
        String myName = settings.getString("MyName", "");
        Long myLatLong = settings.getLong("myLat", 0);
        Long myLonLong = settings.getLong("myLon", 0); 

		Long myLastLatLong = settings.getLong("myLastLat", 0);
        Long myLastLonLong = settings.getLong("myLastLon", 0); 
        
        Double myLat = 0.0;
	    Double myLon = 0.0;
	    
        // Coordinates are stored as the raw long bits of a double; if either is 0, both stay 0.0.
        if ((myLatLong != 0) && (myLonLong != 0)) {
          myLat = Double.longBitsToDouble(myLatLong);
          myLon = Double.longBitsToDouble(myLonLong);
        }
        
        // An unset last-updated time reads as 1000, not 0.
        Long myLastUpdatedSecLong = settings.getLong("myLastUpdatedSeconds", 1000);
        String myLastUpdatedText = settings.getString("myLastUpdated", "");
        Friend me = new Friend();
        
        me.setTimestamp(0);
        me.setPersonId(myUserId);
        me.setFullName(myName);
        me.setActive(true);
        me.setLongitude(myLon);
        me.setLatitude(myLat);
        me.setLastUpdatedText(myLastUpdatedText);
        me.setFirst(true);
        me.setOriginLatitude(myLastLatLong);
        me.setOriginLongitude(myLastLonLong);
        me.setLastUpdatedSeconds(Long.toString(myLastUpdatedSecLong));
        
        return me; 
    }
}
