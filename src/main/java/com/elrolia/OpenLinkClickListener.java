/*
 * Opens the stored URL with an ACTION_VIEW intent launched from the task's Review screen, so the
 * system picks an app able to show it.
 */
package com.elrolia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenLinkClickListener implements View.OnClickListener {
	final ReviewLinkTask task;
	final String url;
	
	OpenLinkClickListener(ReviewLinkTask forTask, String url) {
		task = forTask;
		this.url = url;
	}

	public void onClick(View v) {
    	Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	task.review.startActivity(openLink);
	}
}
