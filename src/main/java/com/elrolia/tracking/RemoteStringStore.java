/*
 * Downloads language-specific texts from a set of URLs and caches them in SharedPreferences. The
 * constructor appends the device language code to each URL base. fetchAndStore performs blocking
 * HTTP GETs for nine texts and saves them only when none failed. loadStrings reads the saved
 * values back into a LocalTextData. fetchInviteEmail fetches the invite text live without caching
 * it.
 */
package com.elrolia.tracking;

import android.content.SharedPreferences;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class RemoteStringStore {
	private SharedPreferences preferences;
	private String followingMeUrl = "https://help.app-site.example/googleplay.nsf/following-me-";
	private String imFollowingUrl = "https://help.app-site.example/googleplay.nsf/im-following-";
	private String registrationUrl = "https://help.app-site.example/googleplay.nsf/registration-";
	private String splashUrl = "https://help.app-site.example/googleplay.nsf/splash-";
	private String welcomeUrl = "https://help.app-site.example/googleplay.nsf/welcome-";
	private String emailUrl = "https://help.app-site.example/googleplay.nsf/email-";
	private String upgradeUrl = "https://help.app-site.example/upgrade-";
	private String reviewUrl = "https://help.app-site.example/googleplay.nsf/review-";
	private String helpUrl = "https://help.app-site.example/googleplay.nsf/help-";
	private String followingMeKey = "FollowingMe";
	public String imFollowingKey = "ImFollowing";
	private String registrationKey = "Registration";
	private String splashKey = "Splash";
	private String welcomeKey = "Welcome";
	private String inviteEmailKey = "InviteEmail";
	private String upgradeKey = "Upgrade";
	private String upgradeLiteKey = "UpgradeLite";
	public String helpKey = "Help";
	public String locatingKey = "locating";
	
	
	
	public RemoteStringStore(String deviceLanguageCode, SharedPreferences preferences) {
		// Any code containing zh, such as zh-TW, is reduced to zh, so each URL ends in -zh.
		if (deviceLanguageCode.contains("zh")) {
			deviceLanguageCode = "zh";
		}		
		this.followingMeUrl += deviceLanguageCode;
		this.registrationUrl += deviceLanguageCode;
		this.splashUrl += deviceLanguageCode;
		this.welcomeUrl += deviceLanguageCode;
		this.emailUrl += deviceLanguageCode;
		this.preferences = preferences;
		// The upgrade URL gets an extra suffix: for en it ends in upgrade-en-lite.
		this.upgradeUrl +=deviceLanguageCode + "-lite";
		this.reviewUrl +=deviceLanguageCode;
		this.helpUrl +=deviceLanguageCode;
		this.imFollowingUrl += deviceLanguageCode;
		
	}
	/**
	 * Runs nine requests one after another, each bounded by fetchText's 1.5 second limits, so the
	 * caller can be held for several seconds.
	 */
	public final void fetchAndStore() {
		
		LocalTextData dict = new LocalTextData();
		String followingMeText = fetchText(this.followingMeUrl);
		String registrationText = fetchText(this.registrationUrl);
		String splashText = fetchText(this.splashUrl);
		String welcomeText = fetchText(this.welcomeUrl);
		String inviteText = fetchText(this.emailUrl);
		String upgradeProText = fetchText(this.upgradeUrl);
		String upgradeLiteText = fetchText(this.reviewUrl);
		String helpText = fetchText(this.helpUrl);
		String imFollowingText = fetchText(this.imFollowingUrl);
		// The texts are only stored when the server answered every request.
		if (!(followingMeText + registrationText + splashText + welcomeText + inviteText + upgradeProText
				+ upgradeLiteText + helpText + imFollowingText).contains("Not Found on Server")) {
			// Because the check searches the joined texts, a page whose own text contains the
			// failure marker also blocks saving.
			SharedPreferences.Editor editor = this.preferences.edit();
			editor.putString(this.followingMeKey, followingMeText);
			editor.putString(this.imFollowingKey, imFollowingText);
			editor.putString(this.registrationKey, registrationText);
			editor.putString(this.splashKey,splashText);
			editor.putString(this.welcomeKey, welcomeText);
			editor.putString(this.inviteEmailKey, inviteText);
			// The Upgrade key receives the text fetched from reviewUrl, and UpgradeLite receives
			// the text from upgradeUrl.
			editor.putString(this.upgradeKey, upgradeLiteText);
			editor.putString(this.upgradeLiteKey, upgradeProText);
			editor.putString(this.helpKey, helpText);
			// commit saves the nine values in one synchronous write.
			editor.commit();
		}
		
	}
	/**
	 * Each key not yet saved, for example before the first successful fetchAndStore, comes back as
	 * "Default Value".
	 */
	public final LocalTextData loadStrings() {
		LocalTextData dict = new LocalTextData();
		dict.followingMeText = this.preferences.getString(this.followingMeKey, "Default Value");
		dict.imFollowingText = this.preferences.getString(this.imFollowingKey, "Default Value");
		dict.registrationText = this.preferences.getString(this.registrationKey, "Default Value");
		dict.splashText = this.preferences.getString(this.splashKey, "Default Value");
		dict.welcomeText = this.preferences.getString(this.welcomeKey,"Default Value");
		dict.inviteEmailText = this.preferences.getString(this.inviteEmailKey, "Default Value");
		dict.upgradeText =this.preferences.getString(this.upgradeKey, "Default Value");
		dict.upgradeLiteText =this.preferences.getString(this.upgradeLiteKey, "Default Value");
		dict.helpText =this.preferences.getString(this.helpKey, "Default Value");
		return dict;
	}
	public final String fetchInviteEmail() {
		return fetchText(this.emailUrl);
	}
	
	/**
	 * Returns the response body, or the marker "Not Found on Server" when the request fails for
	 * any reason. Failures include a timeout, a network error, or a status of 300 or above, which
	 * BasicResponseHandler turns into an exception.
	 */
	private static String fetchText(String url) {
		String result = "Not Found on Server";
		final HttpParams params = new BasicHttpParams();
        // The 1500 ms limits apply both to connecting and to each wait for data.
        HttpConnectionParams.setConnectionTimeout(params, 1500);
        HttpConnectionParams.setSoTimeout(params, 1500);
		HttpClient httpclient = new DefaultHttpClient(params);
		HttpGet httpget = new HttpGet(url);
		ResponseHandler<String> response = new BasicResponseHandler();
		try {
			result = httpclient.execute(httpget, response);
		} catch (Exception e) {
		} 
		return result;
	}
}
