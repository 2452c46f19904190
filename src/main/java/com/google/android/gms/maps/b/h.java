/*
 * Holds options made of a binder-backed a_2, a j position, a k value, several floats and a flag,
 * and moves them across a Parcel as twelve numbered fields. The no-argument constructor sets j to
 * true, k_2 to 0, l and m to 0.5 and b to 1. The package constructor is what i.a(Parcel) calls,
 * and it fills every field from the read values. writeToParcel either writes the fields itself or
 * hands off to i.a; both paths use the same numbering, so i's reader gets back the same values.
 */
package com.google.android.gms.maps.b;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.a.bo;

public final class h implements com.google.android.gms.a.a.a.a_2 {
    /**
     * Creator used to rebuild instances from a parcel and to make typed arrays.
     */
    public static final i a = new i();
    private float l;
    private float m;
    private float h;
    private k g;
    private float f;
    private a_2 c;
    private j d_3;
    private float k_2;
    /**
     * b is final and only set by the constructors; it is written as field 1.
     */
    private final int b;
    private boolean j;
    private float e;
    private float i_2;

    public h() {
        this.j = true;
        this.k_2 = 0.0f;
        this.l = 0.5f;
        this.m = 0.5f;
        this.b = 1;
    }

    h(int b, IBinder binder, j d, float e, float f, k g, float h, float i, boolean j, float k, float l, float m) {
        this.j = true;
        this.k_2 = 0.0f;
        this.l = 0.5f;
        this.m = 0.5f;
        this.b = b;
        // The raw binder read from field 2 is wrapped through b.k.a and a_2; a() turns it back
        // into an IBinder with asBinder() when field 2 is written.
        this.c = new a_2(com.google.android.gms.b.k.a(binder));
        this.d_3 = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i_2 = i;
        this.j = j;
        this.k_2 = k;
        this.l = l;
        this.m = m;
    }

    final IBinder a() {
        return this.c.a().asBinder();
    }

    final int b() {
        return this.b;
    }

    public final j c() {
        return this.d_3;
    }

    public final float d() {
        return this.e;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final float e() {
        return this.f;
    }

    public final k f() {
        return this.g;
    }

    public final float g() {
        return this.h;
    }

    public final float h() {
        return this.i_2;
    }

    public final float i() {
        return this.k_2;
    }

    public final float j() {
        return this.l;
    }

    public final float k() {
        return this.m;
    }

    public final boolean l() {
        return this.j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // When bo.a() returns true, all twelve fields are written inline; field 9 goes through
        // l(), which returns the same j flag.
        if (bo.a()) {
            int a = com.google.android.gms.a.a.a.d.a(parcel);
            com.google.android.gms.a.a.a.d.a(parcel, 1, this.b);
            com.google.android.gms.a.a.a.d.a(parcel, 2, a());
            com.google.android.gms.a.a.a.d.a(parcel, 3, this.d_3, flags);
            com.google.android.gms.a.a.a.d.a(parcel, 4, this.e);
            com.google.android.gms.a.a.a.d.a(parcel, 5, this.f);
            com.google.android.gms.a.a.a.d.a(parcel, 6, this.g, flags);
            com.google.android.gms.a.a.a.d.a(parcel, 7, this.h);
            com.google.android.gms.a.a.a.d.a(parcel, 8, this.i_2);
            com.google.android.gms.a.a.a.d.a(parcel, 9, l());
            com.google.android.gms.a.a.a.d.a(parcel, 10, this.k_2);
            com.google.android.gms.a.a.a.d.a(parcel, 11, this.l);
            com.google.android.gms.a.a.a.d.a(parcel, 12, this.m);
            com.google.android.gms.a.a.a.d.a(parcel, a);
            return;
        }
        // Otherwise i.a writes the same twelve fields through the getters, including a() for the
        // binder.
        i.a(this, parcel, flags);
    }
}
