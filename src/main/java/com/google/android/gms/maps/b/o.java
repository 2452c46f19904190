/*
 * Wraps a delegate of type b.a.m and forwards each call to it, rethrowing every RemoteException as
 * a v.
 */
package com.google.android.gms.maps.b;

import android.os.RemoteException;

import com.google.android.gms.c.bq;

public final class o {
    private final com.google.android.gms.maps.b.a.m a;

    public o(com.google.android.gms.maps.b.a.m delegate) {
        // The value returned by bq.a is stored as the final delegate used by every method.
        this.a = (com.google.android.gms.maps.b.a.m) bq.a(delegate);
    }

    public final String a() {
        try {
            return this.a.d();
        } catch (RemoteException e) {
            throw new v(e);
        }
    }

    public final String b() {
        try {
            return this.a.e();
        } catch (RemoteException e) {
            throw new v(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // A non-o object is unequal without calling the delegate.
        if (!(obj instanceof o)) {
            return false;
        }
        try {
            // The delegate decides equality against the other wrapper's delegate, and hashCode
            // comes from the delegate's k(), so both results depend on the delegate agreeing with
            // itself.
            return this.a.a(((o) obj).a);
        } catch (RemoteException e) {
            throw new v(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.a.k();
        } catch (RemoteException e) {
            throw new v(e);
        }
    }
}
