/*
 * Stand-in for the push service's message receiver, written for this project: a BroadcastReceiver
 * that hands each intent it receives to the subclass's a(Intent). Register it for ACTION; the
 * message text travels in the extra EXTRA_DATA.
 */
package com.arellomobile.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BasePushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.elrolia.push.MESSAGE";
    public static final String EXTRA_DATA = "pw_data_json_string";

    @Override
    public final void onReceive(Context context, Intent intent) {
        a(intent);
    }

    protected abstract void a(Intent intent);
}
