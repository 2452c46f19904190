/*
 * Stand-in for the push service's registration receiver, written for this project: a
 * BroadcastReceiver that hands each intent it receives to the subclass's a(Intent). Register it
 * for ACTION.
 */
package com.arellomobile.android.push.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class RegisterBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.elrolia.push.REGISTER";

    @Override
    public final void onReceive(Context context, Intent intent) {
        a(intent);
    }

    public abstract void a(Intent intent);
}
