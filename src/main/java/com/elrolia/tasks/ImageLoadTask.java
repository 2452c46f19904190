/*
 * Renders a static map bitmap for one friend off the UI thread. Back on the UI thread it stores
 * the bitmap in a shared LRU cache under the friend's person id and shows it in the target
 * ImageView if that view still exists.
 */
package com.elrolia.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.elrolia.ImTracking3;
import com.elrolia.tracking.Friend;
import com.elrolia.tracking.MapRequest;
import com.elrolia.tracking.StaticMapRenderer;

import java.lang.ref.WeakReference;

public final class ImageLoadTask extends AsyncTask {
    
	/**
	 * Held weakly so a pending render does not keep the ImageView alive; it may read null by the
	 * time the result arrives.
	 */
	private final WeakReference viewRef;
	private StaticMapRenderer loader;
	private LruCache<String, Bitmap> cache;
    private Friend friend;
    private ImTracking3 tracker;
	
    @Override
	protected final Object doInBackground(Object... req) {
    	Log.d("SetImage", " Download For : " + friend.getFullName());
        return loader.renderMap(((MapRequest[]) req)[0]);
    }
    
    @Override
    protected final void onPostExecute(Object o) {
        Bitmap b = (Bitmap) o;
        // Runs before the null and cancel checks, so the tracker's pending entry for this friend
        // is also cleared when the render fails or the task is cancelled.
        tracker.removePendingRequest(friend.getPersonId());
        
        if (isCancelled()) {
            b = null;
        }
        
        if (b != null) {
        	String key = friend.getPersonId(); 
        	cache.remove(key);
        	cache.put(key, b);
            ImageView iv = (ImageView) viewRef.get();
            if (iv != null) {
            	iv.setImageBitmap(b);
            }
        }
    }
	
	public ImageLoadTask(ImageView iv, Friend friend, LruCache<String, Bitmap> cache, Context context, int width,
			int height, ImTracking3 tracker) {
    	viewRef = new WeakReference(iv);    	
    	this.loader = new StaticMapRenderer(context, width, height, friend);
    	this.cache = cache;
    	this.friend = friend;
    	this.tracker = tracker;
    }
	
}
