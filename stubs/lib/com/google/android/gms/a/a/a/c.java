/*
 * Stand-in for the map library's parcel read failure ("Overread" and bad sizes), written for this
 * project: the message gets the parcel's position and size appended.
 */
package com.google.android.gms.a.a.a;

import android.os.Parcel;

public final class c extends RuntimeException {
    public c(String message, Parcel parcel) {
        super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
    }
}
