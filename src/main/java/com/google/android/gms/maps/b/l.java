/*
 * Accumulates j points into a k. a and b track the smallest and largest latitude, and c and d hold
 * the west and east longitude edges, which stay NaN until the first point. Each call to a(j)
 * widens the range only when the new longitude falls outside it. a() builds the k from (a, c) and
 * (b, d).
 */
package com.google.android.gms.maps.b;

public final class l {
    private double d;
    private double b;
    private double a;
    private double c;

    public l() {
        this.a = Double.POSITIVE_INFINITY;
        this.b = Double.NEGATIVE_INFINITY;
        this.c = Double.NaN;
        this.d = Double.NaN;
    }

    public final k a() {
        boolean hasPoints = false;
        // c is NaN only while no point has been added, so it marks an empty builder, and a()
        // throws in that case.
        if (!Double.isNaN(this.c)) {
            hasPoints = true;
        }
        if (hasPoints) {
            return new k(new j(this.a, this.c), new j(this.b, this.d));
        }
        throw new IllegalStateException(String.valueOf("no included points"));
    }

    public final l a(j latLng) {
        boolean contained = true;
        this.a = Math.min(this.a, latLng.b);
        this.b = Math.max(this.b, latLng.b);
        double longitude = latLng.c;
        // The first point sets both longitude edges to its own longitude.
        if (Double.isNaN(this.c)) {
            this.c = longitude;
            this.d = longitude;
        } else {
            // when c > d the longitude range wraps around the antimeridian
            if (this.c <= this.d) {
                if (!(this.c <= longitude) || !(longitude <= this.d)) {
                    contained = false;
                }
            } else {
                // Example: with c = 170 and d = -170, both 175 and -175 count as inside, but 0
                // does not.
                if (!(this.c <= longitude) && !(longitude <= this.d)) {
                    contained = false;
                }
            }
            if (!contained) {
                // For an outside longitude, the results of k.a and k.b decide
                // which edge moves: c moves when the first is smaller, and d moves on a tie.
                if (k.a(this.c, longitude) < k.b(this.d, longitude)) {
                    this.c = longitude;
                } else {
                    this.d = longitude;
                }
            }
        }
        return this;
    }
}
