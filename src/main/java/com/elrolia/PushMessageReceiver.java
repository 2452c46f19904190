/*
 * A push receiver tied to one BaseActivity: its a override reads the pw_data_json_string extra
 * from the intent and shows it through that activity.
 */
package com.elrolia;

import android.content.Intent;

import com.arellomobile.android.push.BasePushMessageReceiver;

final class PushMessageReceiver extends BasePushMessageReceiver {
    final BaseActivity baseActivity ;
	PushMessageReceiver(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	protected void a(Intent intent) {
		// The text shown is "push message is " followed by the extra's raw string.
		baseActivity.showPushMessage("push message is " + intent.getExtras().getString("pw_data_json_string"));
		
	}
}
