/*
 * Long-click handler that opens ContactDetailsActivity with the row's server id and name, except
 * for the first entry, which gets no details screen.
 */
package com.elrolia;

import android.content.Intent;
import android.view.View;

import com.elrolia.tracking.Friend;

final class PersonLongClickListener implements View.OnLongClickListener {
	final Friend person;

	final String serverId;
	final String name;

	final PersonRowAdapter adapter;

	PersonLongClickListener(final PersonRowAdapter adapter,
		                        final Friend person,
		                        final String serverId,
		                        final String name) {
		this.adapter = adapter;
		this.person = person;

		this.serverId = serverId;
		this.name = name;
	}

	@Override
	public final boolean onLongClick(final View v) {
		if (!person.isFirst()) {
			final Intent i = new Intent(adapter.tracking.context, ContactDetailsActivity.class);
			i.putExtra("ServerId", serverId);
			i.putExtra("Name", name);

			adapter.tracking.context.startActivity(i);
		}

		// Returning true consumes the long press even when nothing was opened, so no click or
		// context menu follows it.
		return true;
	}
}
