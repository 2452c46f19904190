/*
 * Downloads a static map image for a MapRequest and draws the friend's pin over its centre. It
 * returns the result as a Bitmap, or null if any step fails. The pin drawable is chosen by the
 * friend's position and scaled from the constructor's width and height.
 */
package com.elrolia.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elrolia.R;

import java.net.URL;

public final class StaticMapRenderer {
	private String urlTemplate = "https://maps.google.com/maps/api/staticmap?center=%s,%s&zoom=%s&size=%sx%s&sensor=true&key=%s";
    private Context context;
    private int width;
    private int height;
    private Friend person;
    
    /**
     * Indexed by Friend.getPosition(). A position of 11 or more throws inside renderMap, which
     * then returns null.
     */
    public static final int[] pinDrawables = {R.drawable.n_pin_red_tiny, R.drawable.n_pin_white_tiny,
            R.drawable.n_pin_darkyellow_tiny, R.drawable.n_pin_green_tiny, R.drawable.n_pin_blue_tiny,
            R.drawable.n_pin_pink_tiny, R.drawable.n_pin_red_tiny, R.drawable.n_pin_yellow_tiny,
            R.drawable.n_pin_darkblue_tiny, R.drawable.n_pin_darkgreen_tiny, R.drawable.n_pin_darkpink_tiny};
    
    public StaticMapRenderer(Context context, int width, int height, Friend person) {
    	this.context = context;
        this.width = width;
        this.height = height;
        this.person = person;       
    }
    public final Bitmap renderMap(MapRequest request) {        
	    // The map is requested 100 pixels taller; the extra rows are cut off below.
	    String url = String.format(urlTemplate, request.latitude.toString(),request.longitude.toString(), Integer.toString(request.zoom), Integer.toString(request.mapWidth), Integer.toString(request.mapHeight + 100), request.apiKey);
	    Bitmap result = null;
        try {
        	Bitmap map = BitmapFactory.decodeStream(new URL(url).openStream());
        	// Integer maths on the constructor sizes: width 720 and height 250 give a 66 by 76 pin
        	// and a 36 pixel margin.
        	int pinWidth = width*66/720;
        	int pinHeight = height*76/250;
        	int pinMargin = width*16/315;
        	Bitmap marker = BitmapFactory.decodeResource(context.getResources(), pinDrawables[person.getPosition()]);
        	Bitmap tinyMarker = Bitmap.createScaledBitmap(marker, pinWidth, pinHeight,false);
	    	result = Bitmap.createBitmap(map.getWidth(), map.getHeight() - 100, map.getConfig());
	    	Canvas canvas = new Canvas(result);
	    	canvas.drawBitmap(map,new Matrix(), null);
	    	// The pin's bottom sits at the centre of the uncropped image. For example, mapHeight
	    	// 300 yields a 400 pixel map, with the pin's bottom at 200 and a 300 pixel result.
	    	canvas.drawBitmap(tinyMarker, map.getWidth()/2 - pinMargin, map.getHeight()/2 - pinHeight, null);
        } catch (Exception e) {
        	result = null;
        }
        return result;
    }
}
