/*
 * Stand-in for the push service's delivery service, written for this project: a Service that
 * hands each intent it is started with to the subclass's a(Context, Intent), on the main thread,
 * then stops that start. The subclass reads the extras PUSH_RECEIVE_EVENT and pw_data_json_string.
 */
package com.arellomobile.android.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class PushGCMIntentService extends Service {
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            a(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract void a(Context context, Intent intent);
}
