/*
 * A name paired with one latitude and longitude.
 */
package com.elrolia.tracking;

public final class Place {
	public String name;
	public double latitude;
	public double longitude;
}
