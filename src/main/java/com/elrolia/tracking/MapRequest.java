/*
 * Inputs for one static map request, read by StaticMapRenderer.renderMap.
 */
package com.elrolia.tracking;

public final class MapRequest {
	public String apiKey;
	public Double latitude;
	public Double longitude;
	public int zoom;
	public int mapWidth;
	public int mapHeight;
}
