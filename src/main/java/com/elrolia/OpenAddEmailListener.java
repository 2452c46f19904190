/*
 * Opens the AddEmail screen from the contact list on click, using an explicit intent that carries
 * no extras.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

final class OpenAddEmailListener implements View.OnClickListener {
    final ContactListActivity activity;

    OpenAddEmailListener(ContactListActivity contactListActivity) {
        activity = contactListActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddEmail.class);
        this.activity.startActivity(intent);
    }
}
