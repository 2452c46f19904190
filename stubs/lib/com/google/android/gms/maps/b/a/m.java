/*
 * Stand-in for the map library's marker delegate, written for this project: the interface o
 * forwards to. d() is the title, e() the snippet, a(m) equality with another delegate and k() the
 * hash.
 */
package com.google.android.gms.maps.b.a;

import android.os.RemoteException;

public interface m {
    String d() throws RemoteException;

    String e() throws RemoteException;

    boolean a(m other) throws RemoteException;

    int k() throws RemoteException;
}
