/*
 * Turns a tap on a contact row into an invite. The row position indexes the activity's contacts
 * list, and that person's email is handed to a ContactInviteTask.
 */
package com.elrolia;

import android.view.View;
import android.widget.AdapterView;

import com.elrolia.tracking.PersonDetails;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactListActivity activity;

    ContactItemClickListener(ContactListActivity contactListActivity) {
        activity = contactListActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions line up because LoadContactsTask gives the adapter this same contacts list.
        PersonDetails person = (PersonDetails) this.activity.contacts.get(position);
        ContactInviteTask inviteTask = new ContactInviteTask(this.activity, person.getEmail());
        inviteTask.execute(new String[0]);
    }
}
