/*
 * Stand-in for the map library's lat/lng bounds, written for this project: b is the southwest
 * corner and c the northeast one, a() the version; l builds it, using the longitude distances
 * a(double, double) and b(double, double), and m parcels it as fields 1 to 3.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;

public final class k implements com.google.android.gms.a.a.a.a_2 {
    public static final m a = new m();
    private final int d;
    public final j b;
    public final j c;

    public k(j southwest, j northeast) {
        this(1, southwest, northeast);
    }

    k(int version, j southwest, j northeast) {
        this.d = version;
        this.b = southwest;
        this.c = northeast;
    }

    final int a() {
        return this.d;
    }

    /**
     * Degrees the west edge must move west to reach the longitude, in [0, 360): for west 170 and
     * longitude -175 that is 345, for west -170 and longitude 175 it is 15.
     */
    static double a(double west, double longitude) {
        return ((west - longitude) % 360.0d + 360.0d) % 360.0d;
    }

    /**
     * Degrees the east edge must move east to reach the longitude, in [0, 360): for east 170 and
     * longitude -175 that is 15.
     */
    static double b(double east, double longitude) {
        return ((longitude - east) % 360.0d + 360.0d) % 360.0d;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        m.a(this, parcel, flags);
    }
}
