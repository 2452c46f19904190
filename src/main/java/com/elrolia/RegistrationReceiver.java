/*
 * A registration receiver bound to one BaseActivity; its a override hands each received intent,
 * unchanged, to recordPushRegistration on that activity.
 */
package com.elrolia;

import android.content.Intent;

import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;

final class RegistrationReceiver extends RegisterBroadcastReceiver {

	final BaseActivity baseActivity ;
	RegistrationReceiver(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	public void a(Intent intent) {
		baseActivity.recordPushRegistration(intent);
		
	}
}
