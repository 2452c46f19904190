/*
 * Opens ConnectActivity when the bound view is clicked, building the intent from the tracking
 * screen's context and starting it through that screen.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

final class ConnectClickListener implements android.view.View.OnClickListener {
	final ImTracking3 tracking;

	ConnectClickListener(final ImTracking3 tracking) {
		this.tracking = tracking;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(tracking.context, ConnectActivity.class);
		tracking.startActivity(intent);
	}
}
