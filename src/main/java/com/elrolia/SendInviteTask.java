/*
 * Sends an invitation for one email address to the account server in the background, then hands
 * the returned code to the user's mail app. onPreExecute shows a progress dialog on
 * InviteFollower. doInBackground posts a JSON request and records a history entry. onPostExecute
 * builds the email from the localized template, finishes the screen and opens a chooser. The
 * dialog is dismissed whether or not the request and parsing worked.
 */
package com.elrolia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public final class SendInviteTask extends AsyncTask {

	final InviteFollower follower;
	
	public SendInviteTask( final InviteFollower follower ) {
		this.follower = follower;
	}
	
	@Override
	protected final Object doInBackground( final Object[] aValue ) { return this.sendInvite( (String[])aValue ); }
	
	@Override
	protected final void onPostExecute( final Object aResponse )
	{
		final String response = (String)aResponse;

		// the request failed, nothing to parse
		if ( response != null )
		{
		try
		{
			final JSONObject jsonResponse;
			jsonResponse = new JSONObject( response );

			SharedPreferences settings = follower.getSharedPreferences("Settings", 0);
			final String myName = settings.getString("MyName","");
			// The reply must be a JSON object with the invite code under key d; a missing key
			// throws JSONException, which skips the whole email step.
			final String code = jsonResponse.getString("d");

			// replace swaps the name literally, while replaceAll treats %%CODE and %%URL as regex
			// patterns and treats the code and URL as replacement strings, where a dollar sign or
			// backslash has special meaning.
			String emailText = follower.settingsHelper.localText.inviteEmailText.replace("%%NAME", myName)
					.replaceAll("%%CODE", code)
					.replaceAll("%%URL", "https://market.android.com/details?id=com.elrolia");

			// The label is Lite unless the stored isLite flag is false. It is sent with the
			// address and the country resource in the tracking request below.
			final String isLite = settings.getBoolean("isLite",true)?"Lite":"Paid";
			// Tracking
			InviteFollower.fetchUrl("https://help.tracker-service.example/googleplay.nsf/email?openagent&" +
			                       follower.emailInput.getText().toString() +
			                       "&v1.0&" +
			                       isLite + "&" +
			                       follower.getResources().getString(R.string.Country));

			// Intent.setType clears previously set data, so the mailto data is dropped once the
			// type is set below; the chooser then matches on message/rfc822.
			final Intent email = new Intent( Intent.ACTION_SEND );
			email.setData( Uri.parse( "mailto:" ) );
			email.putExtra( Intent.EXTRA_EMAIL, new String[] { follower.emailInput.getText().toString() } );
			email.putExtra( Intent.EXTRA_SUBJECT, "Android Tracker Invitation" );
			email.putExtra( Intent.EXTRA_TEXT, Html.fromHtml(emailText));

			// The invite screen is finished before the chooser starts; starting an activity still
			// works, since finish only schedules the close.
			this.follower.finish();

			email.setType( "message/rfc822" );
			this.follower.startActivity( Intent.createChooser( email, "Send Your Email in:" ) );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
		}
		this.follower.progressDialog.dismiss();
	}

	private String sendInvite( final String ...aEmail )
	{
		// An empty userid is sent when no ID has been stored.
		final SharedPreferences preferences = follower.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		final String userId = preferences.getString( "ID", "" );

		final BasicHttpParams httpParams = new BasicHttpParams();
		// Connecting and reading each give up after 30 seconds; the resulting IOException is
		// caught below and the method returns null.
		HttpConnectionParams.setConnectionTimeout( httpParams, 30000 );
		HttpConnectionParams.setSoTimeout( httpParams, 30000 );
		final DefaultHttpClient httpClient = new DefaultHttpClient( httpParams );

		// The host prefix comes from the device country. For example, a default locale with
		// country US gives the prefix us; an empty country gives an empty prefix.
		String url = String.format( "https://%s.tracker-service.example/accounts/invite", Locale.getDefault().getCountry().toLowerCase() );
		final HttpPost httpPost = new HttpPost( url );

		final JSONObject requestObject = new JSONObject();

		try
		{
			requestObject.put( "userid", userId );
			requestObject.put( "email", aEmail[ 0 ] );
			// The email itself is composed in onPostExecute, not by this request.
			requestObject.put( "sendEmail", false );
			requestObject.put( "version", "a1" );

			httpPost.setEntity( new StringEntity( requestObject.toString() ) );
			httpPost.setHeader( "Accept", "application/json" );
			httpPost.setHeader( "Content-type", "application/json" );

			BasicResponseHandler responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body as a string and throws for status codes of 300
			// or more; that exception is caught below.
			final String response = httpClient.execute( httpPost, responseHandler );

			Calendar calendar = Calendar.getInstance();
			// hh with aa gives a 12-hour clock with an AM/PM marker, so 14:05:09 is written as
			// 02:05:09PM.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ssaa");

			// The history entry is added only after a successful response, and it is added on the
			// background thread.
			this.follower.addHistoryEntry(sdf.format(calendar.getTime()), "User Added To Follow", aEmail[0]);

			return response;
		} 
		catch ( JSONException e ) { e.printStackTrace(); } 
		catch ( UnsupportedEncodingException e ) { e.printStackTrace(); }
		catch ( ClientProtocolException e ) { e.printStackTrace(); } 
		catch ( IOException e ) { e.printStackTrace(); }
		
		// Every caught failure ends here. A null result tells onPostExecute to skip parsing and
		// only dismiss the dialog.
		return null;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The dialog is stored on the follower so that onPostExecute can dismiss it.
		this.follower.progressDialog = ProgressDialog.show( this.follower, "", "Loading..." );
	}
}
