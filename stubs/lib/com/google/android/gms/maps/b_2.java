/*
 * Stand-in for the map library's camera update factory, written for this project: a(j) centres
 * on a point, a(k) shows an area.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.b.j;
import com.google.android.gms.maps.b.k;

public final class b_2 {
    private b_2() {
    }

    public static a_2 a(j target) {
        return new a_2(target, null);
    }

    public static a_2 a(k bounds) {
        return new a_2(null, bounds);
    }
}
