/*
 * Stand-in for the map library's parcelable marker interface, written for this project: the map
 * value classes implement it and write themselves in the layout that b reads and d writes.
 */
package com.google.android.gms.a.a.a;

import android.os.Parcelable;

public interface a_2 extends Parcelable {
}
