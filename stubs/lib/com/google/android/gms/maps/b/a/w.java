/*
 * Stand-in for the map library's binder-to-v converter, written for this project: a(IBinder)
 * gives a v whose asBinder() is that binder, so y writes back the binder it read; a null binder
 * gives null.
 */
package com.google.android.gms.maps.b.a;

import android.os.IBinder;

public final class w {
    private w() {
    }

    public static v a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        return new v() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
