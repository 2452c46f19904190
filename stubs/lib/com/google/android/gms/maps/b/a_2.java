/*
 * Stand-in for the map library's bitmap descriptor, written for this project: it holds the
 * com.google.android.gms.b.k wrapper, whose binder p and h parcel.
 */
package com.google.android.gms.maps.b;

import com.google.android.gms.b.k;

public final class a_2 {
    private final k a;

    public a_2(k wrapper) {
        this.a = wrapper;
    }

    public final k a() {
        return this.a;
    }
}
