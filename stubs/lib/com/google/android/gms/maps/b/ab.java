/*
 * Stand-in for the map library's tile overlay interface, written for this project: z implements
 * it and nothing calls a member of it.
 */
package com.google.android.gms.maps.b;

public interface ab {
}
