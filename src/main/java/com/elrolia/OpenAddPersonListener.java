/*
 * Opens the AddPerson screen from ConnectActivity on click, using an explicit intent that carries
 * no extras.
 */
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
        Intent intent = new Intent(this.activity, AddPerson.class);
        this.activity.startActivity(intent);
    }
}
