/*
 * Holds one position report with time, speed and course, and the Friend it belongs to. It is
 * filled either by Friend.toLocationFix or by fromJson, and toLatLng passes its coordinates to a
 * new j.
 */
package com.elrolia.tracking;

import com.google.android.gms.maps.b.j;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationFix extends SpeedHeading {
	private Double latitude;
	private Double longitude;
	private boolean refreshed;
	private String timeText;
	private long timeInSeconds;
	private Friend person;
	public LocationFix() {
		this.speed = -1;
		this.bearing = -1;
	}
	public final Double getLatitude() {
		return this.latitude;
	}
	public final Double getLongitude() {
		return this.longitude;
	}
	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public final void setPerson(Friend person) {
		this.person = person;
	}
	public final Friend getPerson() {
		return this.person;
	}
	public final void markUpdated() {
		this.refreshed = true;
	}
	public final String getTimeText() {
		return timeText;
	}
	public final void setTimeText(String text) {
		timeText = text;		 
	}
	public final void setTimeInSeconds(String time) {
		this.timeInSeconds = Long.parseLong(time);
	}
	/**
	 * The Double fields are unboxed here, so latitude and longitude must be set first.
	 */
	public final j toLatLng() {
		return new j(this.latitude, this.longitude);
	}
	/**
	 * Reads the keys latitude, longitude, time_in_seconds, time, speed and course. A number that
	 * fails to parse throws NumberFormatException out of this method, since only JSONException is
	 * caught.
	 */
	public final void fromJson(JSONObject json, Friend person) {
		try {
		    this.person = person;
			this.latitude =Double.parseDouble(json.getString("latitude"));
		    this.longitude =Double.parseDouble(json.getString("longitude"));
		    this.timeInSeconds = Long.parseLong(json.getString("time_in_seconds"));
		    this.timeText = json.getString("time");
		    this.speed = Float.parseFloat(json.getString("speed"));
		    this.bearing = Float.parseFloat(json.getString("course"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
