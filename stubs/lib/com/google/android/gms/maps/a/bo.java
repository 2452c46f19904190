/*
 * Stand-in for the map library's check that picks how the value classes parcel themselves,
 * written for this project: a() is false, so each class writes through its creator's writer,
 * which writes every field.
 */
package com.google.android.gms.maps.a;

public final class bo {
    private bo() {
    }

    public static boolean a() {
        return false;
    }
}
