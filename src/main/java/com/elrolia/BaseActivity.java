package com.elrolia;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.elrolia.util.SettingsHelper;

public class BaseActivity extends Activity {
	public SettingsHelper settingsHelper;
	private RegistrationReceiver registrationReceiver = new RegistrationReceiver(this);
	private PushMessageReceiver pushMessageReceiver = new PushMessageReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsHelper = new SettingsHelper(this);
		settingsHelper.ensureLocalText();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(registrationReceiver, new IntentFilter(RegisterBroadcastReceiver.ACTION));
		registerReceiver(pushMessageReceiver, new IntentFilter(BasePushMessageReceiver.ACTION));
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(registrationReceiver);
		unregisterReceiver(pushMessageReceiver);
	}

	final void recordPushRegistration(Intent intent) {
		settingsHelper.logEvent("Push Registration", "Registered for push messages: " + intent.getStringExtra("REGISTER_EVENT"));
	}

	final void showPushMessage(String message) {
		settingsHelper.showToast(message);
	}
}
