/*
 * Pairs a Location with the Calendar time it was stamped at; both fields start as null.
 */
package com.elrolia;

import android.location.Location;

import java.util.Calendar;

public final class TimestampedLocation {

	public Location location = null;
	public Calendar timestamp = null;
}
