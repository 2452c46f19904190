/*
 * Builds one row per Friend in the person list using the static_map_row2 layout. A new row is
 * inflated and its views are cached in a FriendViewHolder. That holder is stored as the row's tag
 * and also appended to the tracking screen's rows list; a recycled row gets its holder back from
 * the tag. Either way the map image is requested through tracking.showMap. The texts and click
 * handlers are then bound from the Friend, and the first entry is shown as Me without speed or
 * time.
 */
package com.elrolia;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.tracking.Friend;

import java.util.ArrayList;

public final class PersonRowAdapter extends ArrayAdapter {

	final ImTracking3 tracking;

	private LayoutInflater inflater;

	private ArrayList persons;

	public PersonRowAdapter(	final ImTracking3 tracking,
								final ArrayList data,
								final Context context,
								final LayoutInflater inflater)
	{
		super( context, R.layout.static_map_row2, data );

		this.tracking = tracking;
		this.inflater = inflater;
		this.persons = data;

		Log.d("getView", "New Persons View");
	}

	@Override
	public final View getView(	final int position,
								final View convertView,
								final ViewGroup parent)
	{
		FriendViewHolder rowViewHolder = new FriendViewHolder();

		Friend fm = (Friend) getItem(position);

    	View newRowView;
    	final String labelTexts;

		// A null convertView means no recycled row is offered, so a fresh one is inflated and
		// wired up.
		if ( convertView == null ) {
			newRowView = this.inflater.inflate( R.layout.static_map_row2, null );
			rowViewHolder = new FriendViewHolder();
			rowViewHolder.nameView = (TextView)newRowView.findViewById( R.id.user_name );
			rowViewHolder.addressView = (TextView)newRowView.findViewById( R.id.address );
			rowViewHolder.timeView = (TextView)newRowView.findViewById( R.id.time_remaining );
			rowViewHolder.speedHeadingView = (TextView)newRowView.findViewById( R.id.bearing );
			rowViewHolder.mapImageView = (ImageView)newRowView.findViewById( R.id.static_map );
			rowViewHolder.mapImageView.setLongClickable( true );

			rowViewHolder.menuButton = (ImageButton) newRowView.findViewById( R.id.details_btn );
			rowViewHolder.menuButton.setVisibility( View.GONE );

			// rowIndex records the position only when the row is inflated and is not updated when
			// the row is recycled for another position.
			rowViewHolder.rowIndex = position;

			newRowView.setTag( rowViewHolder );

			// Only newly inflated holders are appended, so tracking.rows grows once per created
			// row view, not once per getView call.
			tracking.rows.add( rowViewHolder );

			fm.getOriginLatitude().doubleValue();
			fm.getOriginLongitude().doubleValue();
			tracking.showMap(rowViewHolder.mapImageView, fm );
		} else {
			newRowView = convertView;
			rowViewHolder = (FriendViewHolder)newRowView.getTag();
			// A recycled row keeps its cached views, but its map image is requested again for the
			// Friend now at this position.
			tracking.showMap(rowViewHolder.mapImageView, fm );
		}

         if( fm != null ) {
             rowViewHolder.friend = fm;
             rowViewHolder.friendId = fm.getPersonId();
             rowViewHolder.nameView.setText( fm.getFullName() );
             rowViewHolder.addressView.setText( fm.getStatusText() );
             if( !fm.isFirst() ) {
			 // Passes the localized minute and hour suffixes to the Friend's formatter; a
			 // Locating... result is then swapped for the localized locating string.
			 labelTexts = fm.formatLastSeen(tracking.settingsHelper.getResourceString(R.string.minago), tracking.settingsHelper.getResourceString( R.string.hourago));
			 String finalstring2;
			 if(labelTexts=="Locating...") {finalstring2=tracking.getString(R.string.locating);}else{finalstring2=labelTexts;}
			 rowViewHolder.timeView.setText(finalstring2);
			 // A friend with no location shows an empty time, replacing the text just set.
			 if( !fm.hasLocation() ) {
				 rowViewHolder.timeView.setText( "" );
			 }
			 // The view is made visible again here because a recycled row may come from the first
			 // entry, where it was hidden.
			 rowViewHolder.speedHeadingView.setText( fm.formatSpeedAndHeading( this.getContext() ) );
			 rowViewHolder.speedHeadingView.setVisibility( View.VISIBLE );
	    }

            final String personId = fm.getPersonId();
             final String name = fm.getFullName();
             fm.isFirst().booleanValue();

             tracking.settingsHelper.loadSelf(tracking.context);

             // Listeners are set on every call, so a recycled row drops the previous friend's
             // handlers.
             rowViewHolder.mapImageView.setOnClickListener( tracking.mapClickListener( fm ) );
             rowViewHolder.mapImageView.setOnLongClickListener(new PersonLongClickListener(this, fm, personId, name));

        // Runs after the general binding so the first entry's overrides win: its name becomes Me,
        // speed is hidden and the time stays empty.
        if ( fm.isFirst() ) {
        	rowViewHolder.nameView.setText( R.string.Me );
			rowViewHolder.menuButton.setVisibility( View.GONE );
			rowViewHolder.speedHeadingView.setVisibility( View.GONE );
			rowViewHolder.timeView.setText( "" );
		}
         }

		return newRowView;
	}
}
