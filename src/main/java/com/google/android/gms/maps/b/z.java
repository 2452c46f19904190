/*
 * Keeps its owning y and a copy of that y's c field.
 */
package com.google.android.gms.maps.b;

final class z
        implements ab
{
  final y a;
  private final com.google.android.gms.maps.b.a.v c;

  z(y overlay)
  {
    this.a = overlay;
    this.c = this.a.c;
  }
}
