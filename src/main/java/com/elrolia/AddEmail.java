package com.elrolia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.elrolia.tracking.DroidRadarApi;

public class AddEmail extends BaseActivity {

	EditText emailField;
	ProgressDialog progressDialog;
	DroidRadarApi server = new DroidRadarApi();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_email);

		emailField = (EditText) findViewById(R.id.etInviteEmail);
		findViewById(R.id.btnSendInvite).setOnClickListener(new AddEmailSubmitListener(this));
	}
}
