/*
 * Keeps the account form's button state current: after every edit to a watched field, it asks the
 * CreateAccount screen to recompute that state.
 */
package com.elrolia;

import android.text.Editable;
import android.text.TextWatcher;

final class AccountTextWatcher implements TextWatcher {
    final CreateAccount account;

    AccountTextWatcher(CreateAccount createAccount) {
        account = createAccount;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty implementation
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty implementation
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit, after the Editable already holds the new text, so the form reads
        // final content.
        account.updateButtonState();
    }
}
