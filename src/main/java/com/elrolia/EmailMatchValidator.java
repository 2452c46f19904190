/*
 * When the watched view loses focus, shows an alert if the email and confirm-email fields differ.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.view.View;

final class EmailMatchValidator implements View.OnFocusChangeListener {
    final CreateAccount account;

    EmailMatchValidator(CreateAccount createAccount) {
        account = createAccount;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (CreateAccount.containsDot(this.account.emailField.getText().toString())
                    && CreateAccount.containsAt(this.account.emailField.getText().toString())
                    && !this.account.emailField.getText().toString().equals(
                            this.account.confirmEmailField.getText().toString())) {
                new AlertDialog.Builder(this.account)
                        .setTitle(this.account.getResources().getString(R.string.Error))
                        .setMessage(this.account.getResources().getString(R.string.EmailAddressDoNotMatch))
                        .setNeutralButton(this.account.getResources().getString(R.string.OK), null)
                        .show();
            }
        }
    }
}
