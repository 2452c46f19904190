/*
 * Opens the contact list screen from ConnectActivity on click, using an explicit intent that
 * carries no extras.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

final class OpenContactListListener implements View.OnClickListener {
    final ConnectActivity activity;

    OpenContactListListener(ConnectActivity connectActivity) {
        activity = connectActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ContactListActivity.class);
        this.activity.startActivity(intent);
    }
}
