package com.elrolia;

import android.content.Intent;
import android.view.View;

final class OpenAddPersonListener implements View.OnClickListener {
    final ConnectActivity activity;

    OpenAddPersonListener(ConnectActivity connectActivity) {
        activity = connectActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ConnectActivity.access$600(this.activity), AddPerson.class);
        this.activity.startActivity(intent);
    }
}
