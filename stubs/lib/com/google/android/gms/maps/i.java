/*
 * Stand-in for the map library's marker tap listener, written for this project: a(o) is told
 * which marker was tapped. c keeps it in markerClickListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.b.o;

public interface i {
    void a(o marker);
}
