/*
 * Holds options made of a j position, two strings, an optional binder-backed a_2 and several
 * floats and flags, set through setters that return this so calls can be chained. The no-argument
 * constructor sets g and m to 0.5, h and o to 1, l and n to 0, j to true, k_2 to false and b to 1.
 * The package constructor takes every value directly. writeToParcel either writes the fields
 * itself or defers to q.a.
 */
package com.google.android.gms.maps.b;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.a.bo;

public final class p implements com.google.android.gms.a.a.a.a_2 {
    public static final q a = new q();
    private float o;
    private float g;
    private float h;
    private boolean i;
    private boolean k_2;
    private a_2 f;
    private float m;
    private float n;
    private j c;
    private float l;
    private String e;
    private String d_3;
    private final int b;
    private boolean j;

    public p() {
        this.g = 0.5f;
        this.h = 1.0f;
        this.j = true;
        this.k_2 = false;
        this.l = 0.0f;
        this.m = 0.5f;
        this.n = 0.0f;
        this.o = 1.0f;
        this.b = 1;
    }

    p(int b, j c, String d, String e, IBinder binder, float g, float h, boolean i, boolean j, boolean k, float l, float m, float n, float o) {
        this.g = 0.5f;
        this.h = 1.0f;
        this.j = true;
        this.k_2 = false;
        this.l = 0.0f;
        this.m = 0.5f;
        this.n = 0.0f;
        this.o = 1.0f;
        this.b = b;
        this.c = c;
        this.d_3 = d;
        this.e = e;
        // A null binder leaves f null, and b() turns a null f back into a null binder, so a
        // missing a_2 stays null in both directions.
        this.f = binder == null ? null : new a_2(com.google.android.gms.b.k.a(binder));
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k_2 = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    final int a() {
        return this.b;
    }

    /**
     * Each a or b overload sets a single field and returns this; the values are stored as given,
     * without checks.
     */
    public final p a(a_2 f) {
        this.f = f;
        return this;
    }

    public final p a(j c) {
        this.c = c;
        return this;
    }

    public final p a(String d) {
        this.d_3 = d;
        return this;
    }

    /**
     * Supplies field 5 when writing; asBinder() is reached only when f is set.
     */
    final IBinder b() {
        return this.f == null ? null : this.f.a().asBinder();
    }

    public final p b(String e) {
        this.e = e;
        return this;
    }

    public final j c() {
        return this.c;
    }

    public final String d() {
        return this.d_3;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String e() {
        return this.e;
    }

    public final float f() {
        return this.g;
    }

    public final float g() {
        return this.h;
    }

    public final boolean h() {
        return this.i;
    }

    public final boolean i() {
        return this.j;
    }

    public final boolean j() {
        return this.k_2;
    }

    public final float k() {
        return this.l;
    }

    public final float l() {
        return this.m;
    }

    public final float m() {
        return this.n;
    }

    public final float n() {
        return this.o;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // When bo.a() returns true, fields 1 to 14 are written inline, with field 5 taken from b(),
        // so a null f is written as a null binder.
        if (bo.a()) {
            int a = com.google.android.gms.a.a.a.d.a(parcel);
            com.google.android.gms.a.a.a.d.a(parcel, 1, this.b);
            com.google.android.gms.a.a.a.d.a(parcel, 2, this.c, i);
            com.google.android.gms.a.a.a.d.a(parcel, 3, this.d_3);
            com.google.android.gms.a.a.a.d.a(parcel, 4, this.e);
            com.google.android.gms.a.a.a.d.a(parcel, 5, b());
            com.google.android.gms.a.a.a.d.a(parcel, 6, this.g);
            com.google.android.gms.a.a.a.d.a(parcel, 7, this.h);
            com.google.android.gms.a.a.a.d.a(parcel, 8, this.i);
            com.google.android.gms.a.a.a.d.a(parcel, 9, this.j);
            com.google.android.gms.a.a.a.d.a(parcel, 10, this.k_2);
            com.google.android.gms.a.a.a.d.a(parcel, 11, this.l);
            com.google.android.gms.a.a.a.d.a(parcel, 12, this.m);
            com.google.android.gms.a.a.a.d.a(parcel, 13, this.n);
            com.google.android.gms.a.a.a.d.a(parcel, 14, this.o);
            com.google.android.gms.a.a.a.d.a(parcel, a);
            return;
        }
        // Otherwise q.a does the writing.
        q.a(this, parcel, i);
    }
}
