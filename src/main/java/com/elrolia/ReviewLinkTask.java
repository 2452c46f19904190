/*
 * Downloads a review link off the main thread and, if a body arrives, enables the Review screen's
 * website button to open it. downloadPage makes a blocking GET with 30-second connect and read
 * timeouts. onPostExecute then either shows a toast or attaches an OpenLinkClickListener to the
 * button.
 */
package com.elrolia;

import android.os.AsyncTask;
import android.widget.Toast;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

final class ReviewLinkTask extends AsyncTask {

	final Review review;
	private String url;
	
	public ReviewLinkTask(Review review, String url){
		this.review = review;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return downloadPage();
	}

	@Override
	protected void onPostExecute(Object result) {
		String html = (String)result;
		// downloadPage returns null on any failure, including network errors and statuses of 300
		// or above, which BasicResponseHandler throws as exceptions.
		if(html == null)
		{
		    Toast.makeText(review, "Cannot Access Review Link", Toast.LENGTH_SHORT).show();	
		}
		else
		{
			// The body is trimmed and "&hl=" plus the settings country is appended, so a body
			// "x?id=1" with country "de" becomes "x?id=1&hl=de".
			String link = html.trim() + "&hl=" + review.settingsHelper.country;
			review.websiteButton.setEnabled(true);
			review.websiteButton.setOnClickListener(new OpenLinkClickListener(this, link));
		}
		
	}
	
	private String downloadPage()
	{
		String responseString = null;
		HttpParams params = new BasicHttpParams();

		//set how long to try to connect
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		//set how long to wait for data
		HttpConnectionParams.setSoTimeout(params, 30000);
		HttpClient client = new DefaultHttpClient(params);
		HttpGet request = new HttpGet(url);
		ResponseHandler<String> handler = new BasicResponseHandler();
		
		try {
			responseString = client.execute(request, handler);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return responseString;
	}
}
