package com.elrolia;

import android.content.DialogInterface;

import com.elrolia.tasks.ContactEmailTask;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteContactClickListener listener;

    DeleteConfirmListener(DeleteContactClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContactEmailTask emailTask = new ContactEmailTask(
                this.listener.activity.settingsHelper.getId(), 
				this.listener.activity.getCode(), 
				this.listener.activity);
        emailTask.execute(new String[0]);
    }
}
