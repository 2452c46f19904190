/*
 * Draws TrackingMe's follower list and inflates a new row for each position from the shared
 * followers list. Each row shows the follower's full name on an alternating grey or white
 * background. Its text view carries the position as a tag and sends long presses to TrackingMe, so
 * the handler can tell which follower was pressed.
 */
package com.elrolia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.elrolia.tracking.Follower;

final class TrackingMeRowAdapter extends ArrayAdapter {
	
	final TrackingMe trackingMe;
	private ArrayList items;
	private int[] rowBackgrounds = new int[] { R.drawable.row_background_grey, R.drawable.row_background_white };
	
	public TrackingMeRowAdapter(TrackingMe forTrackingMe, Context context, ArrayList followers) {
		super(context, R.layout.trackingme_row_layout, followers);
		
		trackingMe = forTrackingMe;		
		this.items = followers; 
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
		LayoutInflater layoutInflater = (LayoutInflater) trackingMe.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);			
		View v =layoutInflater.inflate(R.layout.trackingme_row_layout, parent, false);
						
		Follower follower = (Follower) items.get(position);
		String name = follower.getFullName();
		boolean active = follower.getActive();
		
        // Change the row background
        int rowIndex = position % rowBackgrounds.length;
        v.setBackgroundResource(rowBackgrounds[rowIndex]);
				
		TextView textView = (TextView) v.findViewById(R.id.textView1);
		textView.setText(name);			
		
		// Remember the position
		textView.setTag(Integer.valueOf(position));
		textView.setOnLongClickListener(trackingMe);
		
		return v;
	}
}
