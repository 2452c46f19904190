package com.elrolia;

import android.app.Dialog;
import android.view.View;

final class DeleteContactClickListener implements View.OnClickListener {
    final ContactDetailsActivity activity;
	final String email;

    DeleteContactClickListener(ContactDetailsActivity contactDetailsActivity, String email) {
        activity = contactDetailsActivity;
		this.email = email;
    }

    @Override
    public void onClick(View v) {
        Dialog confirmDelete = this.activity.createDeleteDialog(new DeleteConfirmListener(this));
        confirmDelete.show();
    }
}
