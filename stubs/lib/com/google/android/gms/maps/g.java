/*
 * Stand-in for the map library's info window adapter, written for this project: a(o) gives the
 * view shown for a marker's info window.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.b.o;

public interface g {
    View a(o marker);
}
