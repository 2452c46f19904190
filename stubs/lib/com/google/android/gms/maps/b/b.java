/*
 * Stand-in for the map library's bitmap descriptor factory, written for this project: a(Bitmap)
 * wraps the bitmap in an a_2.
 */
package com.google.android.gms.maps.b;

import android.graphics.Bitmap;

import com.google.android.gms.b.k;

public final class b {
    private b() {
    }

    public static a_2 a(Bitmap bitmap) {
        return new a_2(k.b(bitmap));
    }
}
