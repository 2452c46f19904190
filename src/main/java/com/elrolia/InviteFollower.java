package com.elrolia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class InviteFollower extends BaseActivity {

	EditText emailInput;
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invitefollower);

		emailInput = (EditText) findViewById(R.id.etInviteEmail);
		Button inviteButton = (Button) findViewById(R.id.btnInvite);
		inviteButton.setOnClickListener(new InviteClickListener(this));
	}

	static boolean containsDot(String text) {
		return text.contains(".");
	}

	static boolean containsAt(String text) {
		return text.contains("@");
	}

	void addHistoryEntry(String timeStamp, String event, String message) {
		HistoryHelper.logHistory(this, timeStamp, event, message);
	}

	static String fetchUrl(String url) {
		String response = "";
		HttpClient client = new DefaultHttpClient();
		try {
			response = client.execute(new HttpGet(url), new BasicResponseHandler());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
