/*
 * Holds a latitude in b and a longitude in c, both normalized when the object is built: latitude
 * is clamped to [-90, 90] and longitude is wrapped. equals and hashCode compare the raw bit
 * patterns of both doubles. writeToParcel stores the version, latitude and longitude as fields 1
 * to 3, and n reads them back through the same constructor.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;

import com.google.android.gms.maps.a.bo;

public final class j implements com.google.android.gms.a.a.a.a_2 {
    public static final n a = new n();
    private final int d_3;
    public final double b;
    public final double c;

    /**
     * Fixes the version code at 1.
     */
    public j(double latitude, double longitude) {
        this(1, latitude, longitude);
    }

    j(int versionCode, double latitude, double longitude) {
        this.d_3 = versionCode;
        // wrap the longitude into [-180, 180)
        if (-180.0d > longitude || longitude >= 180.0d) {
            // Trace: 190 gives ((10 % 360) + 360) % 360 - 180 = -170. For -190, Java's % keeps the
            // sign of the dividend, so -370 % 360 = -10, then 350 - 180 = 170. Exactly 180 maps to
            // -180.
            this.c = ((((longitude - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d;
        } else {
            this.c = longitude;
        }
        // Latitude is clamped, not wrapped: 100 becomes 90 and -95 becomes -90.
        this.b = Math.max(-90.0d, Math.min(90.0d, latitude));
    }

    final int a() {
        return this.d_3;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof j)) {
            return false;
        }
        j latLng = (j) obj;
        // Comparing bit patterns makes NaN equal to NaN but 0.0 unequal to -0.0, which keeps
        // equals consistent with hashCode.
        return Double.doubleToLongBits(this.b) == Double.doubleToLongBits(latLng.b) && Double.doubleToLongBits(this.c) == Double.doubleToLongBits(latLng.c);
    }

    @Override
    public final int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.b);
        long longitudeBits = Double.doubleToLongBits(this.c);
        return (((((int) (latitudeBits ^ (latitudeBits >>> 32))) + 31) * 31) + ((int) (longitudeBits ^ (longitudeBits >>> 32))));
    }

    @Override
    public final String toString() {
        double latitude = this.b;
        double longitude = this.c;
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (bo.a()) {
            int a = com.google.android.gms.a.a.a.d.a(parcel);
            com.google.android.gms.a.a.a.d.a(parcel, 1, this.d_3);
            com.google.android.gms.a.a.a.d.a(parcel, 2, this.b);
            com.google.android.gms.a.a.a.d.a(parcel, 3, this.c);
            com.google.android.gms.a.a.a.d.a(parcel, a);
            return;
        }
        n.a(this, parcel);
    }
}
