package com.elrolia;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrolia.tracking.DetailsList;
import com.elrolia.tracking.DroidRadarApi;
import com.elrolia.tracking.PersonDetails;

import java.util.List;

public class ContactListActivity extends BaseActivity {

	List contacts;
	ArrayAdapter adapter;
	ProgressDialog progressDialog;
	DroidRadarApi server = new DroidRadarApi();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_list);

		progressDialog = new ProgressDialog(this);

		ListView contactList = (ListView) findViewById(R.id.contactList);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));
		findViewById(R.id.btnAddEmail).setOnClickListener(new OpenAddEmailListener(this));

		new LoadContactsTask(this, contactList).execute();
	}

	// The e-mail addresses of the phone's contacts, each once; the address is what the list shows.
	final DetailsList loadContacts() {
		DetailsList list = new DetailsList();
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Email.DISPLAY_NAME, ContactsContract.CommonDataKinds.Email.ADDRESS },
				null, null, null);

		while (cursor.moveToNext()) {
			String address = cursor.getString(1);
			if (!list.containsAddress(address)) {
				PersonDetails details = new PersonDetails();
				details.setName(cursor.getString(0));
				details.setAddress(address);
				details.setEmail(address);
				list.addItem(details);
			}
		}
		cursor.close();

		return list;
	}
}
