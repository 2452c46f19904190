/*
 * Adapts a list of row maps to history_row_layout through SimpleAdapter, binding each key in from
 * to the view id at the same index in to. The History screen is only kept as a reference.
 */
package com.elrolia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

public final class HistoryAdapter extends SimpleAdapter {

	final History history;

	public HistoryAdapter( final History history,
	                       final Context context,
	                       final ArrayList data,
	                       final String[] from,
	                       final int[] to)
	{
		super( context, data, R.layout.history_row_layout, from, to );

		this.history = history;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
		// Adds nothing to the inherited binding, which reuses convertView when one is given.
		return super.getView( position, convertView, parent );
	}
}
