/*
 * Adapts a list of PersonDetails for a ListView, showing each person's email in the
 * contactlistitem layout. A row is inflated only when the list passes in no recycled view. Both
 * getView and getItem read the list given to the constructor.
 */
package com.elrolia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrolia.tracking.PersonDetails;

import java.util.List;

public final class ContactListAdapter extends ArrayAdapter {
    private final List contacts;
    private final Activity context;

    public ContactListAdapter(Activity activity, List list) {
        super(activity, R.layout.contactlistitem, list);
        this.contacts = list;
        this.context = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View contactView = convertView;
        // A recycled row already has the layout, so only a null convertView costs an inflate.
        // attachToRoot is false because the ListView adds the row itself.
        if (contactView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            contactView = inflater.inflate(R.layout.contactlistitem, parent, false);
        }

        // Each list element must be a PersonDetails, or this cast throws.
        PersonDetails contactDetails = (PersonDetails) this.contacts.get(position);
        TextView displayNameTextView = (TextView) contactView.findViewById(R.id.txtDisplayName);
        displayNameTextView.setText(contactDetails.getEmail());
        return contactView;
    }

    @Override
    public final Object getItem(int position) {
        return contacts.get(position);
    }
}
