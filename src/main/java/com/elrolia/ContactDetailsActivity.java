package com.elrolia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ContactDetailsActivity extends BaseActivity {

	private String serverId;
	private String name;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_details);

		serverId = getIntent().getStringExtra("ServerId");
		name = getIntent().getStringExtra("Name");

		((TextView) findViewById(R.id.tvContactName)).setText(name);
		findViewById(R.id.btnShowOnMap).setOnClickListener(new ContactDetailsClickListener(this));
		findViewById(R.id.btnStopFollowing).setOnClickListener(new DeleteContactClickListener(this, name));
	}

	public final String getServerId() {
		return serverId;
	}

	final void showOnMap() {
		Intent mapIntent = new Intent(this, Map2.class);
		mapIntent.putExtra("userId", serverId);
		startActivity(mapIntent);
	}

	final Dialog createDeleteDialog(DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(this).setMessage(getString(R.string.stopfollowingquestion, name))
				.setPositiveButton(R.string.Yes, listener).setNegativeButton(R.string.No, null).create();
	}

	public final void showProgress() {
		progressDialog = ProgressDialog.show(this, "", "Loading...");
	}

	public final void hideProgress() {
		progressDialog.dismiss();
	}

	public final void onStoppedFollowing() {
		finish();
	}
}
