package com.elrolia;

import android.util.Log;

final class RefreshRunnable2 implements Runnable {

	final TrackingMe trackingMe;
	
	RefreshRunnable2(TrackingMe forListener) {
		trackingMe = forListener;
	}
	
	public void run() {
		Log.d("Refresh", "Refresh Followers Running 1 minutes");
		trackingMe.refreshFollowers();		
		trackingMe.handler.postDelayed(trackingMe.refreshRunnable, 1 * 60 * 1000); 
	}
}
