package com.elrolia;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * Tells the user that GPS or the network is off and leads to the location settings.
 */
public class LocationServiceNotification extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.location_services_title))
				.setMessage(getResources().getString(R.string.location_services_message))
				.setPositiveButton(getResources().getString(R.string.btn_location_settings),
						new LocationSettingsListener(this))
				.setCancelable(false)
				.show();
	}
}
