/*
 * Unchecked exception wrapping a RemoteException so it can propagate undeclared.
 */
package com.google.android.gms.maps.b;

import android.os.RemoteException;

public final class v extends RuntimeException
{
    public v(RemoteException cause)
    {
        super(cause);
    }
}
