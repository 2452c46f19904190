/*
 * Stand-in for the map library's circle options, written for this project: the version, centre,
 * radius, stroke width, stroke colour, fill colour, z-index and visibility that g reads into the
 * constructor and writes from the getters a() to h(), as fields 1 to 8.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;

public final class f implements com.google.android.gms.a.a.a.a_2 {
    public static final g a = new g();
    private final int b;
    private final j c;
    private final double d;
    private final float e;
    private final int f;
    private final int g_2;
    private final float h;
    private final boolean i;

    f(int version, j center, double radius, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible) {
        this.b = version;
        this.c = center;
        this.d = radius;
        this.e = strokeWidth;
        this.f = strokeColor;
        this.g_2 = fillColor;
        this.h = zIndex;
        this.i = visible;
    }

    final int a() {
        return this.b;
    }

    public final j b() {
        return this.c;
    }

    public final double c() {
        return this.d;
    }

    public final float d() {
        return this.e;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int e() {
        return this.f;
    }

    public final int f() {
        return this.g_2;
    }

    public final float g() {
        return this.h;
    }

    public final boolean h() {
        return this.i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        g.a(this, parcel, flags);
    }
}
