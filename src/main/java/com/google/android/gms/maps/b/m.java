/*
 * Reads k objects out of a Parcel and writes them into one, as three tagged fields: a version int,
 * the southwest j in field 2 and the northeast j in field 3, both read through j.a. Reading runs
 * until the end offset and fails with c if the position ends anywhere else. Writing uses k.a() and
 * the public fields b and c in the same order.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class m implements Parcelable.Creator {
    public static k a(Parcel parcel) {
        int a = com.google.android.gms.a.a.a.b.a(parcel);
        j northeast = null;
        j southwest = null;
        int i = 0;
        while (parcel.dataPosition() < a) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    i = com.google.android.gms.a.a.a.b.e(parcel, readInt);
                    break;
                case 2:
                    // Fields 2 and 3 may come in either order; a missing one stays null.
                    southwest = (j) com.google.android.gms.a.a.a.b.a(parcel, readInt, j.a);
                    break;
                case 3:
                    northeast = (j) com.google.android.gms.a.a.a.b.a(parcel, readInt, j.a);
                    break;
                default:
                    // An unknown field number goes to b.b with its header instead of failing.
                    com.google.android.gms.a.a.a.b.b(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == a) {
            // The arguments go in southwest-then-northeast order, matching fields 2 and 3, which
            // the writer fills from b and c.
            return new k(i, southwest, northeast);
        }
        throw new com.google.android.gms.a.a.a.c("Overread allowed size end=" + a, parcel);
    }

    static void a(k latLngBounds, Parcel parcel, int i) {
        int a = com.google.android.gms.a.a.a.d.a(parcel);
        com.google.android.gms.a.a.a.d.a(parcel, 1, latLngBounds.a());
        com.google.android.gms.a.a.a.d.a(parcel, 2, latLngBounds.b, i);
        com.google.android.gms.a.a.a.d.a(parcel, 3, latLngBounds.c, i);
        com.google.android.gms.a.a.a.d.a(parcel, a);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new k[i];
    }
}
