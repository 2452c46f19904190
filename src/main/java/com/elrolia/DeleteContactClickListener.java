/*
 * Asks before deleting a contact: a click builds the activity's delete dialog around a
 * DeleteConfirmListener and shows it.
 */
package com.elrolia;

import android.app.Dialog;
import android.view.View;

final class DeleteContactClickListener implements View.OnClickListener {
    final ContactDetailsActivity activity;
	final String name;

    DeleteContactClickListener(ContactDetailsActivity contactDetailsActivity, String name) {
        activity = contactDetailsActivity;
		this.name = name;
    }

    @Override
    public void onClick(View v) {
        // Passing this lets the confirm step reach the activity later.
        Dialog confirmDelete = this.activity.createDeleteDialog(new DeleteConfirmListener(this));
        confirmDelete.show();
    }
}
