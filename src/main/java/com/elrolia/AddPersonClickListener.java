/*
 * Starts an AddPersonTask with the typed code upper-cased, so input "ab12" is sent as "AB12".
 */
package com.elrolia;

import android.view.View;

final class AddPersonClickListener implements View.OnClickListener {
    final AddPerson activity;

    AddPersonClickListener(AddPerson addPerson) {
        activity = addPerson;
    }

    @Override
    public void onClick(View v) {
        new AddPersonTask(activity).execute(new String[]{activity.personField.getText().toString().toUpperCase()});
    }
}
