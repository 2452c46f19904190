/*
 * Checks the email field when the watched view loses focus, and shows an error alert unless the
 * text contains both a dot and an at sign.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.view.View;

final class EmailFocusValidator implements View.OnFocusChangeListener {
    final CreateAccount account;

    EmailFocusValidator(CreateAccount createAccount) {
        account = createAccount;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; only losing it triggers the check.
        if (!hasFocus) {
            // Both checks are required: "userhost.com" lacks "@" and "user@host" lacks ".", so
            // each shows the alert. Its OK button has no listener and simply closes it.
            if (!CreateAccount.containsDot(this.account.emailField.getText().toString())
                    || !CreateAccount.containsAt(this.account.emailField.getText().toString())) {
                new AlertDialog.Builder(this.account)
                        .setTitle(this.account.getResources().getString(R.string.Error))
                        .setMessage(this.account.getResources().getString(R.string.PleaseEnterValidEmail))
                        .setNeutralButton(this.account.getResources().getString(R.string.OK), null)
                        .show();
            }
        }
    }
}
