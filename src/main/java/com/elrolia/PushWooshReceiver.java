package com.elrolia;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.arellomobile.android.push.PushGCMIntentService;

public class PushWooshReceiver extends PushGCMIntentService {
    @Override
    protected final void a(Context context, Intent intent) 
    {
        if(intent.hasExtra("PUSH_RECEIVE_EVENT"))
        {
            Toast.makeText(this, "push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"), Toast.LENGTH_LONG).show();
        }

        intent.getExtras().getString("pw_data_json_string");

        Log.i("CPSPushWoosh", "Received Custom message");
    }

}
