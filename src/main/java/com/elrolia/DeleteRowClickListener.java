package com.elrolia;

import android.content.DialogInterface;
import android.view.View;

import com.elrolia.tasks.RemoveFollowerTask;
import com.elrolia.tracking.Follower;
import com.elrolia.tracking.Friend;

final class DeleteRowClickListener implements DialogInterface.OnClickListener {

	final TrackingMe trackingMe;
	final View row;
	
	DeleteRowClickListener(TrackingMe trackingMe, View withRow) {
		this.trackingMe = trackingMe;
		row = withRow;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Get the tag associated with the row then get the corresponding follower
		int position = ((Integer)row.getTag()).intValue();
		Follower follower = (Follower) trackingMe.followers.get(position);
		String followerId = follower.getId();
		// Before the "I'm tracking" list is first stored there is no own row; the settings hold the same id.
		Friend me = trackingMe.locationHelper.getMe();
		String myId = me != null ? me.getPersonId() : trackingMe.userId;
		
		// Send a remove notice to the server
		new RemoveFollowerTask(myId, followerId).execute(new String[0]);
		
		// Remove from the list of displayables
		trackingMe.followers.remove(position);
		trackingMe.followerAdapter.notifyDataSetChanged(); 	
	}
}
