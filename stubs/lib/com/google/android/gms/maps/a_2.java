/*
 * Stand-in for the map library's camera update, written for this project: holds where the camera
 * is asked to go, either a point (target) or an area (bounds); the other one is null. b_2 makes it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.b.j;
import com.google.android.gms.maps.b.k;

public final class a_2 {
    public final j target;
    public final k bounds;

    a_2(j target, k bounds) {
        this.target = target;
        this.bounds = bounds;
    }
}
