/*
 * Stand-in for the map library's map, written for this project: keeps what it is given and draws
 * nothing. The public fields let a caller see the markers added (each returned o with the options
 * it was made from, in order), the listeners, the last camera update and the map type.
 */
package com.google.android.gms.maps;

import java.util.LinkedHashMap;

import com.google.android.gms.maps.b.o;
import com.google.android.gms.maps.b.p;

public final class c {
    public final LinkedHashMap<o, p> markers = new LinkedHashMap<o, p>();
    public g infoWindowAdapter;
    public h infoWindowClickListener;
    public i markerClickListener;
    public a_2 camera;
    // 1 is the plain map, as the first choice of the map type dialog sets it
    public int mapType = 1;

    /**
     * Adds a marker: the returned o answers the options' title and snippet as they were when added,
     * and equals only itself.
     */
    public final o a(p options) {
        o marker = new o(new Marker(options.d(), options.e()));
        this.markers.put(marker, options);
        return marker;
    }

    public final void a(g adapter) {
        this.infoWindowAdapter = adapter;
    }

    public final void a(h listener) {
        this.infoWindowClickListener = listener;
    }

    public final void a(i listener) {
        this.markerClickListener = listener;
    }

    /**
     * Moves the camera; b(a_2) animates there, which here is the same move.
     */
    public final void a(a_2 update) {
        this.camera = update;
    }

    public final void b(a_2 update) {
        this.camera = update;
    }

    public final void a(int type) {
        this.mapType = type;
    }

    private static final class Marker implements com.google.android.gms.maps.b.a.m {
        private final String title;
        private final String snippet;

        Marker(String title, String snippet) {
            this.title = title;
            this.snippet = snippet;
        }

        @Override
        public String d() {
            return this.title;
        }

        @Override
        public String e() {
            return this.snippet;
        }

        @Override
        public boolean a(com.google.android.gms.maps.b.a.m other) {
            return this == other;
        }

        @Override
        public int k() {
            return System.identityHashCode(this);
        }
    }
}
