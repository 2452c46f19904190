package com.elrolia.util;

import android.graphics.Bitmap;

/**
 * Holds a map bitmap together with its index.
 */
public final class ThumbnailHolder {
    private Bitmap bitmap; 
    private int index;
    
    public ThumbnailHolder (int index, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.index = index;
    }
    
    public final Bitmap getBitmap() {
        return bitmap;
    }
}
