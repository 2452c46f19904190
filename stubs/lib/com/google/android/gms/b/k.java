/*
 * Stand-in for the map library's object wrapper, written for this project: a(IBinder) gives a k
 * whose asBinder() is that binder (null gives null), and b(Object) carries a value in a local
 * binder, as the bitmap descriptors need.
 */
package com.google.android.gms.b;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class k implements IInterface {
    private final IBinder a;

    private k(IBinder binder) {
        this.a = binder;
    }

    public static k a(IBinder binder) {
        return binder == null ? null : new k(binder);
    }

    public static k b(Object value) {
        return new k(new Holder(value));
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }

    /** The local binder that holds a wrapped value. */
    private static final class Holder extends Binder {
        final Object value;

        Holder(Object value) {
            this.value = value;
        }
    }
}
