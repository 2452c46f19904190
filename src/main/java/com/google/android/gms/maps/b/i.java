/*
 * Reads h objects out of a Parcel and writes them into one, as twelve tagged fields. a(Parcel)
 * walks the headed values until the position reaches the end offset, collects them into locals and
 * then calls h's twelve-argument constructor. a(h, Parcel, int) writes fields 1 to 12 from h's
 * getters. Nested j and k values go through their own creators, j.a and k.a. The binder in field 2
 * is read raw, and h's constructor wraps it.
 */
package com.google.android.gms.maps.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class i implements Parcelable.Creator {
    public static h a(Parcel parcel) {
        // a is the end offset of this object's data, used both as the loop bound and as the value
        // the final position must equal.
        int a = com.google.android.gms.a.a.a.b.a(parcel);
        int i = 0;
        IBinder binder = null;
        j latLng = null;
        float float4 = 0.0f;
        float float5 = 0.0f;
        k bounds = null;
        float float7 = 0.0f;
        float float8 = 0.0f;
        boolean flag9 = false;
        float float10 = 0.0f;
        float float11 = 0.0f;
        float float12 = 0.0f;
        while (parcel.dataPosition() < a) {
            int readInt = parcel.readInt();
            // Masking with 65535 keeps only the field number, while each reader still gets the
            // whole header.
            switch (65535 & readInt) {
                case 1:
                    i = com.google.android.gms.a.a.a.b.e(parcel, readInt);
                    break;
                case 2:
                    binder = com.google.android.gms.a.a.a.b.i(parcel, readInt);
                    break;
                case 3:
                    // Fields 3 and 6 hold nested objects, rebuilt through the j.a and k.a
                    // creators.
                    latLng = (j) com.google.android.gms.a.a.a.b.a(parcel, readInt, j.a);
                    break;
                case 4:
                    float4 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 5:
                    float5 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 6:
                    bounds = (k) com.google.android.gms.a.a.a.b.a(parcel, readInt, k.a);
                    break;
                case 7:
                    float7 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 8:
                    float8 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 9:
                    flag9 = com.google.android.gms.a.a.a.b.c(parcel, readInt);
                    break;
                case 10:
                    float10 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 11:
                    float11 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 12:
                    float12 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                default:
                    // An unknown field number goes to b.b with its header, so the read continues.
                    com.google.android.gms.a.a.a.b.b(parcel, readInt);
                    break;
            }
        }
        // A position that does not land exactly on the end offset fails the read with c instead of
        // building an h.
        if (parcel.dataPosition() != a) {
            throw new com.google.android.gms.a.a.a.c("Overread allowed size end=" + a, parcel);
        }
        // Fields absent from the parcel arrive as 0, 0.0, false or null. For example, a missing
        // field 11 gives l = 0 and a missing field 9 gives j = false, not the 0.5 and true that
        // h() sets.
        return new h(i, binder, latLng, float4, float5, bounds, float7, float8, flag9, float10, float11, float12);
    }

    /**
     * Called from h.writeToParcel when bo.a() is false; these field numbers must match the cases
     * in a(Parcel).
     */
    static void a(h options, Parcel parcel, int i) {
        // The int from d.a is handed back to d.a after field 12, enclosing the fields.
        int a = com.google.android.gms.a.a.a.d.a(parcel);
        com.google.android.gms.a.a.a.d.a(parcel, 1, options.b());
        com.google.android.gms.a.a.a.d.a(parcel, 2, options.a());
        com.google.android.gms.a.a.a.d.a(parcel, 3, options.c(), i);
        com.google.android.gms.a.a.a.d.a(parcel, 4, options.d());
        com.google.android.gms.a.a.a.d.a(parcel, 5, options.e());
        com.google.android.gms.a.a.a.d.a(parcel, 6, options.f(), i);
        com.google.android.gms.a.a.a.d.a(parcel, 7, options.g());
        com.google.android.gms.a.a.a.d.a(parcel, 8, options.h());
        com.google.android.gms.a.a.a.d.a(parcel, 9, options.l());
        com.google.android.gms.a.a.a.d.a(parcel, 10, options.i());
        com.google.android.gms.a.a.a.d.a(parcel, 11, options.j());
        com.google.android.gms.a.a.a.d.a(parcel, 12, options.k());
        com.google.android.gms.a.a.a.d.a(parcel, a);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by the Creator contract; the array's elements start as null.
        return new h[i];
    }
}
