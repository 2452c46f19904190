/*
 * Stand-in for the map library's info window tap listener, written for this project: a(o) is
 * told which marker's info window was tapped. c keeps it in infoWindowClickListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.b.o;

public interface h {
    void a(o marker);
}
