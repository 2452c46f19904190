/*
 * Refreshes the followers of the given TrackingMe, then schedules another refresh one minute later
 * on its handler.
 */
package com.elrolia;

import android.util.Log;

final class FollowerRefreshRunnable implements Runnable {

	final TrackingMe trackingMe;
	
	FollowerRefreshRunnable(TrackingMe trackingMe) {
		this.trackingMe = trackingMe;
	}
	
	public void run() {
		Log.d("Refresh", "Refresh Followers Running 1 minutes");
		trackingMe.refreshFollowers();		
		// Posts trackingMe.refreshRunnable, not necessarily this object, after 1 * 60 * 1000 =
		// 60000 ms.
		trackingMe.handler.postDelayed(trackingMe.refreshRunnable, 1 * 60 * 1000); 
	}
}
