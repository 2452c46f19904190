/*
 * Handles a click on a person's map image. The first entry with no location yet gets a
 * wait-for-first-drop warning; anyone else opens Map2 for that person.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elrolia.tracking.Friend;

final class PersonClickListener implements android.view.View.OnClickListener {
	final ImTracking3 tracking;

	final Friend person;

	PersonClickListener(final ImTracking3 tracking, final Friend person) {
		this.tracking = tracking;

		this.person = person;
	}

	@Override
	public final void onClick(final View view) {
		// Only the first entry without a location is blocked; a located first entry or any other
		// person reaches the map.
		if (person.isFirst() && !person.hasLocation()) {
			final AlertDialog.Builder waitForFirstDropWarning = new AlertDialog.Builder(tracking);
			waitForFirstDropWarning.setTitle(tracking.getResources().getString(R.string.waitfirstdropheader));
			waitForFirstDropWarning.setMessage(tracking.getResources().getString(R.string.waitfirstdropwarning));
	    	waitForFirstDropWarning.setNeutralButton(tracking.getResources().getString(R.string.OK), null);
	    	waitForFirstDropWarning.show();
		} else {
			Intent mapIntent = new Intent(tracking, Map2.class);
			// The person's id is passed under the extra key userId.
			mapIntent.putExtra( "userId", person.getPersonId() );

			tracking.startActivity(mapIntent);
		}
	}
}
