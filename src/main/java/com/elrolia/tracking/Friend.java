/*
 * Holds one tracked person's last reported position, speed, course and update time, filled from a
 * server JSON object together with the person's list position. toLocationFix copies these fields
 * into a LocationFix linked back to this object, and isFarFrom measures distance through that fix.
 * formatLastSeen turns the stored update time into a relative or absolute text. The shared static
 * locatingText is both the initial status and one of the results of formatLastSeen. The origin
 * coordinates are kept apart from the reported ones and start at 0.
 */
package com.elrolia.tracking;

import android.location.Location;

import com.splunk.mint.Mint;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class Friend extends SpeedHeading {
	private Double originLatitude = 0.0;
	private Double originLongitude = 0.0;
	private Double latitude;
	private Double longitude;
	private long lastUpdatedSeconds = 0;
	/**
	 * Shared by all instances, so changing it alters both the starting statusText of new objects
	 * and what formatLastSeen returns.
	 */
	public static String locatingText = "Locating...";
	private String statusText = locatingText;

	
	private String lastUpdatedText;
	private long timestamp;
	private int position;
	private String fullName;   
    private String personId;   
    private Boolean active;
    private Boolean first;   
    
    public Friend() {
    	// Speed and bearing stay at -1 when fromJson finds no parsable speed or course.
    	this.speed = -1;
		this.bearing = -1;
    }

	/**
	 * A missing key throws JSONException, which ends reading, so the fields set before it keep
	 * their new values and the rest keep their old ones. Position 0 also marks this friend as
	 * first.
	 */
	public final void fromJson(JSONObject json, int position) {
	    try {
			this.fullName = json.getString("full_name");
		    this.personId = json.getString("id");
		    this.active =  (json.getInt("active") == 1);
		    this.first = (position == 0);
		    this.position = position;
		    this.latitude =Double.parseDouble(json.getString("lat"));
		    this.longitude =Double.parseDouble(json.getString("lon"));
		    this.lastUpdatedSeconds = Long.parseLong(json.getString("last_updated_at_in_seconds"));
		    this.lastUpdatedText = json.getString("last_updated_at");
		    String speedText = json.getString("speed");
		    if (speedText != null) {
			    // A speed that isn't a number is logged to Mint and leaves the previous value,
			    // such as the -1 from the constructor; course below is handled the same way.
			    try {
			    	this.speed = Float.parseFloat(speedText);
				} catch (NumberFormatException e) {
				    Mint.leaveBreadcrumb("ParseSpeed - Value was " + this.speed);
				    Mint.logException(e);
				}
		    }
		    String courseText = json.getString("course");
		    if (courseText != null) {
			    try {
			    	this.bearing = Float.parseFloat(courseText);
				} catch (NumberFormatException e) {
				    Mint.leaveBreadcrumb("Person Parse Course - Value was " + this.bearing);
				    Mint.logException(e);
				}
		    }
		} catch (JSONException e) {
			e.printStackTrace();
		}	    	  

	}
	
	public final String getFullName() {
		return fullName;
	}
	public final Double getLatitude() {
		return latitude;
	}
	public final Double getLongitude() {
		return longitude;
	}
	public final Double getOriginLatitude() {
		return originLatitude;
	}
	public final Double getOriginLongitude() {
		return originLongitude;
	}
	public final String getStatusText() {
		return statusText;
	}
	
	public final String getPersonId() {
		return personId;
	}
	public final String getLastUpdatedText() {
		return lastUpdatedText;
	}
	public final long getLastUpdatedSeconds() {
		return lastUpdatedSeconds;
	}
	public final Boolean isFirst() {
		return first;
	}
	/**
	 * Encodes the flag as 1 or 0, the same form fromJson reads from the "active" key.
	 */
	public final Integer getActiveCode() {
		if (this.active) {
			return(1);
		}
		else {
			return(0);
		}
	}
	public final Integer getFirstCode() {
		if (this.first) {
			return(1);
		}
		else {
			return(0);
		}
	}
	public final int getPosition() {
		return this.position;
	}
	/**
	 * Only the exact pair 0,0 counts as no location; a pair such as 0 and 12.5 counts as a
	 * location.
	 */
	public final boolean hasLocation() {
		boolean result = true;
		if (this.latitude == 0 && this.longitude == 0) {
			result = false;
		}
		return result;
	}
	/**
	 * Builds a new fix on every call from the current fields, so later setLatitude or setLongitude
	 * calls here do not move a fix already returned.
	 */
	public final LocationFix toLocationFix() {
		LocationFix fix = new LocationFix();
		fix.setTimeText(this.lastUpdatedText);
		fix.setTimeInSeconds(Long.toString(lastUpdatedSeconds));
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.markUpdated();
		fix.setPerson(this);
		fix.setSpeed(getSpeed());
		fix.setBearing(getBearing());
		return fix;		
	}	
	
	// True when the given point is more than 30 metres from this friend's position.
	public final boolean isFarFrom(double latitude, double longitude) {
		float[] distance = new float[99];
		boolean result = false;
		LocationFix fix = this.toLocationFix();
		// distanceBetween writes the distance in metres into distance[0], the only slot read here.
		Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), latitude, longitude, distance);
		if (distance.length > 0) {
			if (distance[0] > 30) {
				result = true;
			}
		}
		return result;
	}

	public final void setTimestamp(long timestampIn) {
		this.timestamp = timestampIn;
	}
	public final void setStatusText(String status) {
		statusText = status;
	}
	public final void setFullName(String fullname) {
		this.fullName = fullname;
	}
	public final void setActive(boolean active) {
		this.active = active;
	}
	public final void setFirst(boolean first) {
		this.first = first;
	}
	public final void setLastUpdatedText(String lastUpdatedText) {
		this.lastUpdatedText = lastUpdatedText;
	}
	public final void setLastUpdatedSeconds(String lastUpdatedSeconds) {
		this.lastUpdatedSeconds = Long.parseLong(lastUpdatedSeconds);
	}
	public final void setPosition(int position) {
		this.position = position;
	}
	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public final void setOriginLatitude(double originLatitude) {
		this.originLatitude = originLatitude;
	}
	public final void setOriginLongitude(double originLongitude) {
		this.originLongitude = originLongitude;
	}
	public final void setPersonId(String personId) {
		this.personId = personId;
	}


	
	/**
	 * minutesFormat must contain MIN and hoursFormat must contain HOUR, as these placeholders are
	 * replaced with the rounded count.
	 */
	public final String formatLastSeen(String minutesFormat, String hoursFormat) {
	  

		String result = "";
		long now = System.currentTimeMillis() / 1000;
		double minutes = ((now - this.lastUpdatedSeconds) / 60.0);
		// An update time in the future is treated as 10 minutes old and lands in the minutes
		// branch.
		if (minutes < 0) {
			minutes = 10.0;
		}
		// Between 5 and 5.5 minutes old, locatingText is returned instead of a count.
		if (minutes <= 5.5 && minutes >= 5) {			 
			result = locatingText;
		} else if (minutes <= 59.0) {
			result += minutesFormat;
			// The "##" pattern rounds half-even: 150 seconds ago gives 2.5 minutes, shown as "2".
			// The singular swap below only acts if the format contains the word minutes.
			DecimalFormat df = new DecimalFormat("##");
			String textMinutes = df.format(minutes);
			result = result.replace("MIN", textMinutes);			
			if (textMinutes.equals("1")) {
				result = result.replace("minutes", "minute");
			}
		} else if (minutes > 59.0 && minutes <= 1440.0) {
			// Above 59 and up to 1440 minutes the count is in hours: 90 minutes gives 1.5 hours,
			// shown as "2".
			double hours = minutes / 60.0;
			result += hoursFormat;
			DecimalFormat df = new DecimalFormat("##");
			result = result.replace("HOUR", df.format(hours));
		} else {
			// Older than a day, the absolute local time is shown, with the formatter's am and pm
			// markers set to lowercase.
			Calendar localTime = Calendar.getInstance();
			localTime.setTimeInMillis(this.lastUpdatedSeconds * 1000);
			SimpleDateFormat format = new SimpleDateFormat("hh:mm aa MM-dd-yyyy");
			DateFormatSymbols symbols = format.getDateFormatSymbols();
			symbols.setAmPmStrings(new String[] { "am","pm" });
			format.setDateFormatSymbols(symbols);
			result = format.format(localTime.getTime());
		}
		return result;
	}

	

}
