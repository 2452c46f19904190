/*
 * LRU cache of bitmaps keyed by string. Its capacity counts kilobytes, not entries.
 */
package com.elrolia;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapCache extends LruCache<String, Bitmap> {
	final ImTracking3 tracking;

	BitmapCache(final ImTracking3 tracking, final int size) {
		super(size);

		this.tracking = tracking;
	}

	@Override
	protected final int sizeOf(final String key, final Bitmap bitmap) {
		// Size is row bytes times height. For example, 400 rows of 1600 bytes is 640000 bytes,
		// which is 625 KB; integer division drops any part under 1 KB.
		final int bytes = bitmap.getRowBytes() * bitmap.getHeight();
		return bytes / 1024;
	}
}
