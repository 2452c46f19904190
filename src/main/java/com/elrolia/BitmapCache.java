package com.elrolia;

import android.graphics.Bitmap;
import android.support.v4.b.c;

final class BitmapCache extends c {
	final ImTracking3 tracking;

	BitmapCache(final ImTracking3 tracking, final int size) {
		super(size);

		this.tracking = tracking;
	}

	@Override
	protected final int c(final Object value) {
		final Bitmap bitmap = (Bitmap) value;
		final int bytes = bitmap.getRowBytes() * bitmap.getHeight();
		return bytes / 1024;
	}
}
