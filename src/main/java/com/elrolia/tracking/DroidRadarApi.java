/*
 * Client for a JSON-over-HTTP tracking service. Most public methods build a JSONObject body, send
 * it through the static post helper to an endpoint URL fixed in the constructor, and several then
 * parse the "d" field of the reply. JSON, encoding and HTTP failures are caught, reported to Mint
 * and printed, so callers get null, an empty string, a default or a flagged result instead of an
 * exception. Requests that need local time include the device's current UTC offset in seconds from
 * getTimezoneOffset. The endpoint URL strings are the only state.
 */
package com.elrolia.tracking;

import android.util.Log;

import com.elrolia.util.SettingsHelper;
import com.elrolia.HistoryHelper;
import com.elrolia.TimestampedLocation;
import com.splunk.mint.Mint;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DroidRadarApi {

    private String peopleIFollowUrl;
    private String removeFollowerUrl;
    private String locationsFetchUrl;
    private String locationsUrl;
    private String confirmationUrl;
    private String followersUrl;
    private String pushUrl;
    private String inviteUrl;
    private String inviteConfirmationUrl;
    public String accountsUrl;

    public DroidRadarApi() {
	String country = Locale.getDefault().getCountry().toLowerCase();

	//GenURL
	peopleIFollowUrl = String.format("https://api.tracker.example/people_i_follow", country);
	removeFollowerUrl = String.format("https://api.tracker.example/remove_follower", country);
	locationsFetchUrl = String.format("https://api.tracker.example/gps/gps_locations_fetch", country);
	locationsUrl = String.format("https://api.tracker.example/gps/gps_locations",country);
	confirmationUrl = String.format("https://api.tracker.example/accounts/confirmation", country);
	followersUrl = String.format("https://api.tracker.example/people_following_me", country);
	pushUrl = String.format("https://api.tracker.example/push", country);
	inviteUrl = String.format("https://api.tracker.example/accounts/invite", country);
	inviteConfirmationUrl = String.format("https://api.tracker.example/accounts/invite_confirmation", country);
	accountsUrl = String.format("https://api.tracker.example/accounts", country);
    }


    /**
     * Posts the code to the confirmation endpoint and returns the raw response body, or null if
     * building or sending failed.
     */
    public final String confirm(String code) {
	String result = null;
	JSONObject obj = new JSONObject();
	try {
	    obj.put("code", code);
	    StringEntity entity = new StringEntity(obj.toString());
	    result = DroidRadarApi.post(entity, confirmationUrl);
        } catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "Confirmation", ex);
	    ex.printStackTrace();
	} catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - Confirmation",
		    "Confirmation", ex);
	    ex.printStackTrace();
	} catch (ClientProtocolException ex) {
	    Mint.logExceptionMessage("DroidRadarService - ClientProtocolException",
		    "Confirmation", ex);
	    ex.printStackTrace();
	} catch (IOException ex) {
	    Mint.logExceptionMessage("DroidRadarService - IOException",
		    "Confirmation", ex);
	    ex.printStackTrace();
	}
	return result;
    }

    /**
     * Fetches one friend's location history for timeRange. Returns null for a null friend or any
     * failure; otherwise it returns a list of LocationFix built from the "d" array, which may be
     * empty.
     */
    public final ArrayList getPersonLocationsOverTime(Friend friend, int timeRange) {
	ArrayList<LocationFix> result = null;

	if (friend == null) {
	    Mint.logEvent("GetPersonLocationOverTime - person null");
	    return result;
	}

	JSONObject obj = new JSONObject();
	String[] personIds = { friend.getPersonId() };
	ArrayList<LocationFix> locations = new ArrayList<LocationFix>();

	try {
	    // The request always sends a userids array, even though it holds only this one person.
	    JSONArray array = new JSONArray(Arrays.asList(personIds));
	    obj.put("userids", array);
	    obj.put("range", timeRange);
	    // Offset in seconds; a device at UTC+2 sends 7200.
	    obj.put("timezone",getTimezoneOffset());
	    StringEntity entity = new StringEntity(obj.toString());
	    String returnString = DroidRadarApi.post(entity, locationsFetchUrl);

	    // A non-JSON body or a missing "d" throws JSONException and leaves result null, so fixes
	    // that were already parsed are dropped.
	    JSONObject mainJson = new JSONObject(returnString);
	    JSONArray locationArray = mainJson.getJSONArray("d");
	    for (int i = 0; i < locationArray.length(); i++) {
		JSONObject locationJson = locationArray.getJSONObject(i);
		LocationFix fix = new LocationFix();
		fix.fromJson(locationJson, friend);
		locations.add(fix);
	    }

	    result = locations;
        } catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "GetPersonLocationsOverTime", ex);
	    ex.printStackTrace();
	} catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - UnsupportedEncodingException",
		    "GetPersonLocationsOverTime", ex);
	    ex.printStackTrace();
	} catch (ClientProtocolException ex) {
	    Mint.logExceptionMessage("DroidRadarService - ClientProtocolException",
		    "GetPersonLocationsOverTime", ex);
	    ex.printStackTrace();
	} catch (IOException ex) {
	     Mint.logExceptionMessage("DroidRadarService - IOException",
		     "GetPersonLocationsOverTime", ex);
	    ex.printStackTrace();
	}

	return result;

}

    /**
     * Confirms an invite code for a user; label always carries the code. On a reply, active is
     * true only when "d" holds a non-empty name, which also goes into message; an empty name gives
     * active false. Any caught exception falls through to the error result below.
     */
    public final ServerResponse confirmInvite(String code, String userId) {
	String result = null;
	JSONObject obj = new JSONObject();
	ServerResponse response = new ServerResponse();

	try {
	    obj.put("userid", userId);
	    obj.put("code", code);

	    response.label = code;

	    StringEntity entity = new StringEntity(obj.toString());

	    result = DroidRadarApi.post(entity, inviteConfirmationUrl);
	    JSONObject json = new JSONObject(result);
	    String personName = json.getString("d");
	    if (personName.equals("")) {
		response.active = false;
	    } else {
		response.active = true;
		response.message = personName;
	    }
	    return response;

        } catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "ConfirmInvite", ex);
	    ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - UnsupportedEncodingException",
		    "ConfirmInvite", ex);
	    ex.printStackTrace();
        } catch (ClientProtocolException ex) {
	    Mint.logExceptionMessage("DroidRadarService - ClientProtocolException",
		    "ConfirmInvite", ex);
	    ex.printStackTrace();
        } catch (IOException ex) {
	    Mint.logExceptionMessage("DroidRadarService - IOException",
		    "ConfirmInvite", ex);
	    ex.printStackTrace();
	}

	// Reached only after a caught exception, because the try block returns on success.
	response.active = false;
	response.link = "Error connecting to the AndroidTracker Service";
	return response;
    }

    /**
     * Sends an invite for the email with sendEmail false and bidirectional_follow "1". Returns the
     * "d" string from the reply, or null if any step failed.
     */
    public final String sendInvite(String email, String account) {
	String result = null;
	JSONObject obj = new JSONObject();

	try {
	    obj.put("userid", account);
	    obj.put("email", email);
	    obj.put("sendEmail", false);
	    obj.put("version", "a1");
	    obj.put("bidirectional_follow", "1");

	    StringEntity entity = new StringEntity(obj.toString());
	    String returnJson = DroidRadarApi.post(entity, inviteUrl);
	    JSONObject json = new JSONObject(returnJson);
	    result = json.getString("d");
	} catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "SendInvite", ex);
	    ex.printStackTrace();
	} catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - UnsupportedEncodingException",
		    "SendInvite", ex);
	    ex.printStackTrace();
	} catch (ClientProtocolException ex) {
	    Mint.logExceptionMessage("DroidRadarService - ClientProtocolException",
		    "SendInvite", ex);
	    ex.printStackTrace();
	} catch (IOException ex) {
	    Mint.logExceptionMessage("DroidRadarService - IOException",
		    "SendInvite", ex);
	    ex.printStackTrace();
	}

	return result;

    }

    /**
     * Asks the server to set the follower link between account and follower to inactive (active
     * 0). Returns the raw body, or null on failure.
     */
    public final String removePerson(String account, String follower) {
	String result = null;
	JSONObject obj = new JSONObject();
	try {
	    obj.put("userid", account);
	    obj.put("followerid", follower);
	    obj.put("active", 0);
	    obj.put("bidirectional_follow", "1");
	    StringEntity entity = new StringEntity(obj.toString());
	    result = DroidRadarApi.post(entity, removeFollowerUrl);
	} catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "RemovePerson", ex);
	    ex.printStackTrace();
	} catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - UnsupportedEncodingException",
		    "RemovePerson", ex);
	    ex.printStackTrace();
	} catch (ClientProtocolException ex) {
	    Mint.logExceptionMessage("DroidRadarService - ClientProtocolException",
		    "RemovePerson", ex);
	    ex.printStackTrace();
	} catch (IOException ex) {
	    Mint.logExceptionMessage("DroidRadarService - IOException",
		    "RemovePerson", ex);
	    ex.printStackTrace();
	}
	return result;
    }

    /**
     * Sends one JSON POST with 30-second connect and read timeouts, using a new client on each
     * call. BasicResponseHandler returns the body as a string and throws HttpResponseException, a
     * ClientProtocolException, for status codes of 300 and above. Callers catch that in the same
     * place as other protocol errors.
     */
    public static String post(StringEntity entity, String url)
	throws ClientProtocolException, IOException {
	HttpParams params = new BasicHttpParams();
	HttpConnectionParams.setConnectionTimeout(params, 30000);
	HttpConnectionParams.setSoTimeout(params, 30000);

	HttpClient httpClient = new DefaultHttpClient(params);
	HttpPost post = new HttpPost(url);

    post.setEntity(entity);
	post.setHeader("Accept", "application/json");
	post.setHeader("Content-type", "application/json");
	BasicResponseHandler responseHandler = new BasicResponseHandler();

	entity.toString();

	return httpClient.execute(post, responseHandler);
    }

    /**
     * Returns the followers parsed from the "d" array, or null on any failure. getPeopleIFollow
     * instead returns an empty list when it fails.
     */
    public final ArrayList getFollowers(String account) {
	ArrayList followers = new ArrayList();
	StringEntity entity = buildTimezoneEntity(account);

	try {
	    String returnJson = DroidRadarApi.post(entity, followersUrl);
	    JSONObject json = new JSONObject(returnJson);
	    JSONArray followerArray = json.getJSONArray("d");

	    for (int i = 0; i < followerArray.length(); i++) {
		JSONObject followerJson = followerArray.getJSONObject(i);
		Follower follower = new Follower();
		follower.populate(followerJson);
		followers.add(follower);
	    }
	    return followers;

        } catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "GetFollowers", ex);
	    ex.printStackTrace();
    	} catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - UnsupportedEncodingException",
		    "GetFollowers", ex);
	    ex.printStackTrace();
    	} catch (ClientProtocolException ex) {
	    Mint.logExceptionMessage("DroidRadarService - ClientProtocolException",
		    "GetFollowers", ex);
	    ex.printStackTrace();
    	} catch (IOException ex) {
	    Mint.logExceptionMessage("DroidRadarService - IOException",
		    "GetFollowers", ex);
	    ex.printStackTrace();
    	}
	return null;
    }

    /**
     * The list is wrapped in an ApiResult before the request, so a failure still returns a list,
     * the preset error message and success false. Entries parsed before a failure stay in the
     * list, and success is set only after every entry has parsed.
     */
    public final ApiResult getPeopleIFollow(String userId, int timeInterval) {
	ArrayList pifArray = new ArrayList();
	JSONObject obj = new JSONObject();

	ApiResult result = new ApiResult(pifArray);
	result.message = "Error accessing people you follow";

	try {
	    obj.put("timezone", getTimezoneOffset());
	    obj.put("userid", userId);
	    obj.put("push_service", "pw");
	    obj.put("refresh_interval", timeInterval);
	    String json = "";
	    StringEntity entity = new StringEntity(obj.toString());
	    json = DroidRadarApi.post(entity, peopleIFollowUrl);

	    JSONObject jso = new JSONObject(json);
	    JSONArray array = jso.getJSONArray("d");
	    for (int counter = 0; counter < array.length(); counter++) {
		JSONObject mjso = array.getJSONObject(counter);

		Friend friend = new Friend();
		// Positions are 1-based: the first entry gets 1.
		friend.fromJson(mjso, counter + 1);
		pifArray.add(friend);

	    }
	    result.success = true;

        } catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "GetPeopleIFollow", ex);
	    ex.printStackTrace();
	} catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - UnsupportedEncodingException",
		    "GetPeopleIFollow", ex);
	    ex.printStackTrace();
    	} catch (ClientProtocolException ex) {
	    Mint.logExceptionMessage("DroidRadarService - ClientProtocolException",
		    "GetPeopleIFollow", ex);
	    ex.printStackTrace();
    	} catch (IOException ex) {
	    Mint.logExceptionMessage("DroidRadarService - IOException",
		    "GetPeopleIFollow", ex);
	    ex.printStackTrace();
	}

	return result;
    }

    /**
     * Posts one location sample with its time as formatted text and as whole seconds, plus lat,
     * lon, speed and course. Returns the response body, or "" if the request failed, and logs the
     * body either way.
     */
    public final String updateMyLocation(String userId, TimestampedLocation tsLocation) {

	String timeString = HistoryHelper.formatTimestamp(tsLocation.timestamp);
	JSONObject obj = new JSONObject();
	String json = "";

	try {
	    obj.put("id", userId);
	    obj.put("time", timeString);
	    // Integer division drops the milliseconds; 1,500,000,000,123 ms becomes 1,500,000,000 s.
	    obj.put("time_since_epoch", tsLocation.timestamp.getTimeInMillis() / 1000);
	    Double lat = tsLocation.location.getLatitude();
	    Double longt = tsLocation.location.getLongitude();
	    Float speed = tsLocation.location.getSpeed();
	    Float course = tsLocation.location.getBearing();
	    obj.put("lat", lat);
	    obj.put("lon", longt);
	    obj.put("speed", speed);
	    obj.put("course", course);
	    StringEntity entity = new StringEntity(obj.toString());
	    json = DroidRadarApi.post(entity, locationsUrl);


        } catch (JSONException ex) {
	    Mint.logExceptionMessage("DroidRadarService - JSONException",
		    "UpdateMyLocation", ex);
	    ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
	    Mint.logExceptionMessage("DroidRadarService - UnsupportedEncodingException",
		    "UpdateMyLocation", ex);
	    ex.printStackTrace();
        } catch (ClientProtocolException ex1) {
	    ex1.printStackTrace();
    	} catch (IOException ex1) {
	    Mint.logExceptionMessage("DroidRadarService - IOException",
		    "UpdateMyLocation", ex1);
	    ex1.printStackTrace();
    	}

	Log.d(SettingsHelper.GPS_REQUEST, "Response from Udate My Location");
	Log.d(SettingsHelper.GPS_REQUEST, json);

	return json;
    }

    /**
     * Builds the {timezone, userid} body; returns null if building or encoding fails.
     */
    private static StringEntity buildTimezoneEntity(String account) {
	JSONObject obj = new JSONObject();


	StringEntity mtimezoneEntity = null;

	try {
	    obj.put("timezone", getTimezoneOffset());
	    obj.put("userid", account);
	    mtimezoneEntity = new StringEntity(obj.toString());

        } catch (JSONException ex) {
	    ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
	    ex.printStackTrace();
    	}

	return mtimezoneEntity;
    }

    /**
     * Offset of the default time zone at the current instant, with daylight saving included, in
     * seconds. A zone at UTC-5 that is on daylight time gives -14400.
     */
    private static int getTimezoneOffset() {
	Calendar cal = Calendar.getInstance();
	TimeZone timeZone = cal.getTimeZone();
	return timeZone.getOffset(new Date().getTime()) / 1000;
    }
}
