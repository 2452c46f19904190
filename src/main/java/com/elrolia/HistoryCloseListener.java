/*
 * Closes the History screen by finishing it when the bound view is clicked.
 */
package com.elrolia;

import android.view.View;

final class HistoryCloseListener implements android.view.View.OnClickListener {
	final History history;

	HistoryCloseListener(final History history) {
		this.history = history;
	}

	@Override
	public final void onClick(final View view) {
		history.finish();
	}
}
