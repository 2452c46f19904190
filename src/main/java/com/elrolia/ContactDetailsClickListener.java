/*
 * Forwards a click on the contact details screen to its showOnMap method; the clicked view is not
 * used.
 */
package com.elrolia;

import android.view.View;

final class ContactDetailsClickListener implements View.OnClickListener {
    final ContactDetailsActivity activity;

    ContactDetailsClickListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showOnMap();
    }
}
