/*
 * Handles the add-email submit button. It reads the typed address and shows a short toast when the
 * settings helper deems it invalid; otherwise it starts an AddEmailTask to send the invite.
 */
package com.elrolia;

import android.view.View;
import android.widget.Toast;

final class AddEmailSubmitListener implements View.OnClickListener {
    final AddEmail activity;

    AddEmailSubmitListener(AddEmail addEmail) {
        activity = addEmail;
    }

    @Override
    public void onClick(View v) {
        String destination = this.activity.emailField.getText().toString();
        // An invalid address stops here, so no task or progress dialog is created.
        if(!this.activity.settingsHelper.isValidEmail(destination)){
             Toast.makeText(
                     this.activity,
                     R.string.PleaseEnterValidEmail,
                     Toast.LENGTH_SHORT
             ).show();
        }
        else {
           // The empty array is only the task's parameter list; the address travels through the
           // constructor instead.
           new AddEmailTask(activity, destination).execute(new String[0]);
       }
    }
}
