/*
 * Restarts the map task, then posts itself again on the refresh handler after
 * settingsHelper.timeoutMillis. This repeats until its posts are removed from the handler.
 */
package com.elrolia;

final class RefreshRunnable implements Runnable {
	final ImTracking3 tracking;

	RefreshRunnable(final ImTracking3 tracking) {
		this.tracking = tracking;
	}

	@Override
	public final void run() {
		tracking.startMapTask();
		tracking.refreshHandler.postDelayed(tracking.refreshRunnable,
		                                    tracking.settingsHelper.timeoutMillis);
	}
}
