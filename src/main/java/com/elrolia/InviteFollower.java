package com.elrolia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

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
		return CreateAccount.containsDot(text);
	}

	static boolean containsAt(String text) {
		return CreateAccount.containsAt(text);
	}

	void addHistoryEntry(String timeStamp, String event, String message) {
		HistoryHelper.logHistory(this, timeStamp, event, message);
	}

	static String fetchUrl(String url) {
		return CreateAccount.fetchUrl(url);
	}
}
