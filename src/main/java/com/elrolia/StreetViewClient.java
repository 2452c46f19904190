/*
 * When the page finishes loading, calls its isStreetViewAvailable and then showMapAt JavaScript
 * functions with the StreetView latitude and longitude, which must be set before the load ends.
 */
package com.elrolia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StreetViewClient extends WebViewClient {

	final StreetView streetView;
	
	StreetViewClient(StreetView forView) {
		streetView = forView;
	}
	
	public void onPageFinished(WebView view, String url) {
		streetView.webView.loadUrl("javascript:isStreetViewAvailable(" + String.valueOf(streetView.latitude) + ", " + String.valueOf(streetView.longitude) + ")");
		streetView.webView.loadUrl("javascript:showMapAt(" + String.valueOf(streetView.latitude) + ", " + String.valueOf(streetView.longitude) + ")");
	}
}
