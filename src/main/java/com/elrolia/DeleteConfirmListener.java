/*
 * Runs when the delete-confirmation dialog is answered. It starts a StopFollowingTask with the
 * user's own id, the contact's server id and the details activity. It reaches all three through
 * the click listener that built the dialog.
 */
package com.elrolia;

import android.content.DialogInterface;

import com.elrolia.tasks.StopFollowingTask;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteContactClickListener listener;

    DeleteConfirmListener(DeleteContactClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any dialog button given this listener starts the task.
        StopFollowingTask stopFollowingTask = new StopFollowingTask(
                this.listener.activity.settingsHelper.getId(), 
				this.listener.activity.getServerId(), 
				this.listener.activity);
        stopFollowingTask.execute(new String[0]);
    }
}
