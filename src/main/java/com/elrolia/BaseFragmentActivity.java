package com.elrolia;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elrolia.util.SettingsHelper;

public class BaseFragmentActivity extends FragmentActivity {
	public SettingsHelper settingsHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsHelper = new SettingsHelper(this);
		settingsHelper.ensureLocalText();
	}
}
