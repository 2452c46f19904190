/*
 * Turns a coordinate into a short display string through the Google Geocoding web service, or
 * returns a localized placeholder when there is no usable result. The reply's "results" are
 * scanned in order. A "route" entry supplies a length-capped address, and a "street_address" entry
 * supplies the text up to its second comma and ends the scan.
 */
package com.elrolia.tracking;

import android.util.Log;

import com.elrolia.BaseActivity;
import com.elrolia.R;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Geocoder {
    private String geocodeUrlFormat = "https://maps.googleapis.com/maps/api/geocode/json?sensor=true&latlng=%s,%s";

    // Returns the position of the comma after skipping `index` further commas, or -1.
    private static int findCommaIndex(String address, int index) {
	// For "1 Main St, Town, ST 12345" with index 1, the first comma is at 9 and one more skip
	// finds 15, after "Town". If there are fewer commas than requested, the result is -1.
	int commaIndex = address.indexOf(',', 0);
	int i = index;

	while (i > 0 && commaIndex != -1) {
	    commaIndex = address.indexOf(',', commaIndex + 1);
	    i--;
	}

	return commaIndex;

    }

    /**
     * Picks the placeholder before the request: norecentlocations, or waitfirstdrop when the
     * coordinates are exactly 0,0 and the friend is flagged first. Any network or JSON error
     * returns that placeholder. The friend must be non-null, because isFirst is called on it.
     */
    public final String reverseGeocode(Friend friend, double latitude, double longitude, BaseActivity activity) {

        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        // Each %s takes the double's toString form, giving e.g. "latlng=51.5,-0.12".
        String urlString = String.format(geocodeUrlFormat, latitude, longitude);
        HttpPost httpPost = new HttpPost(urlString);
        httpPost.setHeader("Accept", "application/json");
        httpPost.setHeader("Content-type", "application/json");
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String addressOrDescription = activity.getString(R.string.norecentlocations);
        if (latitude == 0.0 && longitude == 0.0 && friend.isFirst()) {
            addressOrDescription = activity.getString(R.string.waitfirstdrop);
        }

        try {
            String jsonResult = httpClient.execute(httpPost, responseHandler);
            Log.d("GeoCode", "GeoCode Request");
            JSONObject jsonResponse = new JSONObject(jsonResult);
            JSONArray jsonArray = (JSONArray) jsonResponse.get("results");

            for(int index = 0; index < jsonArray.length(); ++index) {
                JSONObject entries = jsonArray.getJSONObject(index);
                String addrTypes = entries.getJSONArray("types").getString(0);
                // A route match does not end the loop, so a later route overwrites an earlier one,
                // and a later street_address overrides both.
                if(addrTypes.equals("route")) {
                    String names = entries.getString("formatted_address");
                    if(names.length() <= 30) {
                        addressOrDescription = names;
                    } else {
                        // Text over 30 characters keeps its first 29 characters plus "...", so a
                        // 40-character address becomes 32 characters.
                        addressOrDescription = names.substring(0, 29) + "...";
                    }
                }

                if(addrTypes.equals("street_address")) {
                    String names = entries.getString("formatted_address");
                    int commaPos = findCommaIndex(names, 1);
                    // Cuts at the second comma, so "1 Main St, Town, ST 12345" becomes "1 Main St,
                    // Town"; with fewer than two commas the whole text is kept.
                    addressOrDescription = commaPos < 0 ? names : names.substring(0, commaPos);
                    break;
                }
            }

        } catch (ClientProtocolException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return addressOrDescription;
    }
}
