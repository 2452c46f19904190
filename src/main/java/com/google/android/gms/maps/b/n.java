/*
 * Reads j objects out of a Parcel and writes them into one, using three fields: the version in
 * field 1, the latitude in field 2 and the longitude in field 3. a(Parcel) gathers these until the
 * end offset and passes them to j's package constructor, so parcel data is clamped and wrapped
 * just like new points. a(j, Parcel) writes them back and is used by j.writeToParcel when bo.a()
 * is false.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class n implements Parcelable.Creator {
    public static j a(Parcel parcel) {
        int a = com.google.android.gms.a.a.a.b.a(parcel);
        int i = 0;
        // Missing fields leave 0.0, so a parcel without coordinates yields the point (0, 0).
        double longitude = 0.0d;
        double latitude = 0.0d;
        while (parcel.dataPosition() < a) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    i = com.google.android.gms.a.a.a.b.e(parcel, readInt);
                    break;
                case 2:
                    latitude = com.google.android.gms.a.a.a.b.g(parcel, readInt);
                    break;
                case 3:
                    longitude = com.google.android.gms.a.a.a.b.g(parcel, readInt);
                    break;
                default:
                    com.google.android.gms.a.a.a.b.b(parcel, readInt);
                    break;
            }
        }
        // A j is returned only when the position matches the end offset exactly; any other
        // position fails the read with c.
        if (parcel.dataPosition() == a) {
            return new j(i, latitude, longitude);
        }
        throw new com.google.android.gms.a.a.a.c("Overread allowed size end=" + a, parcel);
    }

    static void a(j latLng, Parcel parcel) {
        int a = com.google.android.gms.a.a.a.d.a(parcel);
        com.google.android.gms.a.a.a.d.a(parcel, 1, latLng.a());
        com.google.android.gms.a.a.a.d.a(parcel, 2, latLng.b);
        com.google.android.gms.a.a.a.d.a(parcel, 3, latLng.c);
        com.google.android.gms.a.a.a.d.a(parcel, a);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new j[i];
    }
}
