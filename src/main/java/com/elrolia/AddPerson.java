package com.elrolia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.elrolia.tracking.DroidRadarApi;

public class AddPerson extends BaseActivity {

	EditText personField;
	ProgressDialog progressDialog;
	DroidRadarApi server = new DroidRadarApi();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_person);

		personField = (EditText) findViewById(R.id.etInviteCode);
		findViewById(R.id.btnAddPerson).setOnClickListener(new AddPersonClickListener(this));
	}
}
