/*
 * Stand-in for the map library's binder-backed delegate that y and z keep, written for this
 * project: only asBinder() is called.
 */
package com.google.android.gms.maps.b.a;

import android.os.IInterface;

public interface v extends IInterface {
}
