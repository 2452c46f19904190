package com.elrolia;

import android.os.Bundle;

public class ConnectActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connect);

		findViewById(R.id.btnOpenAddPerson).setOnClickListener(new OpenAddPersonListener(this));
		findViewById(R.id.btnOpenContactList).setOnClickListener(new OpenContactListListener(this));
	}
}
