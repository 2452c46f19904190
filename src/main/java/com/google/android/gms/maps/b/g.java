/*
 * Reads f objects out of a Parcel and writes them into one, in a layout where every value starts
 * with a header int whose low 16 bits give its field number. a(Parcel) collects values until the
 * parcel position reaches the end offset, then passes them to f's constructor in field order. a(f,
 * Parcel, int) writes f's eight getters as fields 1 to 8. The numbers used for writing must stay
 * matched to the cases the reader switches on.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class g implements Parcelable.Creator {
    public static f a(Parcel parcel) {
        int i = 0;
        // a is the end offset of this object's data; the loop reads while the position is below
        // it, and the check after the loop compares against it.
        int a = com.google.android.gms.a.a.a.b.a(parcel);
        j latLng = null;
        double double3 = 0.0d;
        float float4 = 0.0f;
        int int5 = 0;
        int int6 = 0;
        float float7 = 0.0f;
        boolean flag8 = false;
        while (parcel.dataPosition() < a) {
            int readInt = parcel.readInt();
            // Fields may come in any order, and a field absent from the parcel keeps its 0, 0.0,
            // false or null starting value.
            switch (readInt & 65535) {
                case 1:
                    i = com.google.android.gms.a.a.a.b.e(parcel, readInt);
                    break;
                case 2:
                    latLng = (j) com.google.android.gms.a.a.a.b.a(parcel, readInt, j.a);
                    break;
                case 3:
                    double3 = com.google.android.gms.a.a.a.b.g(parcel, readInt);
                    break;
                case 4:
                    float4 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 5:
                    int5 = com.google.android.gms.a.a.a.b.e(parcel, readInt);
                    break;
                case 6:
                    int6 = com.google.android.gms.a.a.a.b.e(parcel, readInt);
                    break;
                case 7:
                    float7 = com.google.android.gms.a.a.a.b.f(parcel, readInt);
                    break;
                case 8:
                    flag8 = com.google.android.gms.a.a.a.b.c(parcel, readInt);
                    break;
                default:
                    // An unknown field number goes to b.b with its header instead of failing the
                    // read.
                    com.google.android.gms.a.a.a.b.b(parcel, readInt);
                    break;
            }
        }
        // Any final position other than exactly the end offset fails the read with c, so no f is
        // built from overrun data.
        if (parcel.dataPosition() == a) {
            return new f(i, latLng, double3, float4, int5, int6, float7, flag8);
        }
        throw new com.google.android.gms.a.a.a.c("Overread allowed size end=" + a, parcel);
    }

    static void a(f options, Parcel parcel, int i) {
        // The int returned by d.a is passed back to d.a after field 8, which encloses the fields
        // written in between.
        int a = com.google.android.gms.a.a.a.d.a(parcel);
        com.google.android.gms.a.a.a.d.a(parcel, 1, options.a());
        com.google.android.gms.a.a.a.d.a(parcel, 2, options.b(), i);
        com.google.android.gms.a.a.a.d.a(parcel, 3, options.c());
        com.google.android.gms.a.a.a.d.a(parcel, 4, options.d());
        com.google.android.gms.a.a.a.d.a(parcel, 5, options.e());
        com.google.android.gms.a.a.a.d.a(parcel, 6, options.f());
        com.google.android.gms.a.a.a.d.a(parcel, 7, options.g());
        com.google.android.gms.a.a.a.d.a(parcel, 8, options.h());
        com.google.android.gms.a.a.a.d.a(parcel, a);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new f[i];
    }
}
