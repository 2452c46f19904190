/*
 * Static helpers that keep a newest-first event log as one JSON string in the "Settings"
 * preferences, format timestamps and stamp locations. logHistory reads the stored
 * {"OldHistory":[...]} object, builds a new array with the new event first and the old entries
 * after it, and writes the whole string back.
 */
package com.elrolia;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryHelper {
	public static void logHistory(Context context, String timeStamp, String event, String message){
		if (Build.MODEL != null) {
			message = "Phone model: " + Build.MODEL + "\n" + message;
		}

		String history;
		
		SharedPreferences settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		// When no log is stored yet, the default is an object with an empty OldHistory array, so
		// the first call stores a single-entry array.
		history = settings.getString("History", "{\"OldHistory\":[]}");
		
		try {
			JSONObject jsonHistoryObject = new JSONObject(history);
			JSONObject appendedHistoryObject = new JSONObject();

			// Creating a new JSON object
			JSONObject jsonObj = new JSONObject();
			JSONArray jsonArr = new JSONArray();

			// Add the time stamp
			jsonObj.put("time", timeStamp);

			// Add the event
			jsonObj.put("event", event);

			// Add the event message
			jsonObj.put("Message", message);

			// Adding it to the array
			jsonArr.put(jsonObj);

			// Adding previous content from the SharedPreferences object to next array
			JSONArray oldEntries = jsonHistoryObject.getJSONArray("OldHistory");

			// Copying the old entries after the new one keeps the log newest first: with stored
			// entries A,B, a new entry N gives N,A,B.
			for (int i = 0; i < oldEntries.length(); i++) {
				jsonArr.put(oldEntries.getJSONObject(i));
			}

			// Finalize with object
			appendedHistoryObject.put("OldHistory", jsonArr);

			String historyObject = appendedHistoryObject.toString();

			// Save from the new object
			SharedPreferences.Editor prefEditor = settings.edit();
			prefEditor.putString("History", historyObject);
			prefEditor.commit();
			
		} catch (JSONException e) {
			// Malformed stored history or a missing OldHistory array is only logged, and the new
			// event is not saved.
			e.printStackTrace();

		}
	}
	
	public static String formatTimestamp(Calendar rawTimestamp) {
		Calendar calendar = rawTimestamp == null ? Calendar.getInstance() : rawTimestamp;
		// Formats 12-hour time first and then month/day/year, followed by a trailing space; a null
		// calendar formats the current time.
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa MM/dd/yyyy ");
		
		return formatter.format(calendar.getTime());
	}
	
	public static TimestampedLocation createStamp (Location location) {
		TimestampedLocation tsl = new TimestampedLocation();
		tsl.location = location;
		tsl.timestamp = Calendar.getInstance();
		return tsl;
	}
}
