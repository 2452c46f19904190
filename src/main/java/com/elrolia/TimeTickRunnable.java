/*
 * Once a second, while the tracking screen is not paused, updates the countdown, refreshes map
 * images and posts itself again at the next whole second of uptime.
 */
package com.elrolia;

import android.os.SystemClock;

final class TimeTickRunnable implements Runnable {
	final ImTracking3 tracking;

	TimeTickRunnable(final ImTracking3 tracking) {
		this.tracking = tracking;
	}

	@Override
	public final void run() {
		final long currentTime = SystemClock.uptimeMillis();
		// Rounds up to the next multiple of 1000 ms. For example, uptime 12345 gives 12345 + 655 =
		// 13000.
		final long nextTime = currentTime + (1000 - (currentTime % 1000));

		// When paused, nothing is posted, so the loop stops until it is posted again from
		// elsewhere.
		if (!tracking.paused) {
			tracking.updateCountdown();
			tracking.refreshMapImages();
			tracking.countdownHandler.postAtTime(tracking.countdownRunnable, nextTime);
		}
	}
}
