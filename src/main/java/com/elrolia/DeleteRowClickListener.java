package com.elrolia;

import android.content.DialogInterface;
import android.view.View;

import com.elrolia.tasks.ContactSendTask;
import com.elrolia.tracking.Follower;

final class DeleteRowClickListener implements DialogInterface.OnClickListener {

	final TrackingMe trackingMe;
	final View row;
	
	DeleteRowClickListener(TrackingMe forListener, View withRow) {
		trackingMe = forListener;
		row = withRow;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Get the tag associated with the row then get the corresponding follower
		int position = ((Integer)row.getTag()).intValue();
		Follower follower = (Follower) trackingMe.followers.get(position);
		String followerId = follower.getId();
		String myId = trackingMe.locationHelper.getMe().getPersonId();
		
		// Send a remove notice to the server
		new ContactSendTask(myId, followerId).execute(new String[0]);
		
		// Remove from the list of displayables
		trackingMe.followers.remove(position);
		trackingMe.followerAdapter.notifyDataSetChanged(); 	
	}
}
