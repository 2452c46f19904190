/*
 * Holds a version, a list of points, a width, a colour, a z-index, and visible and geodesic flags,
 * and parcels them as fields 1 to 7. The no-argument constructor gives version 1, an empty list
 * and the field defaults, while the package-private constructor lets u rebuild an instance.
 * writeToParcel must emit the same fields as u.a(t, Parcel).
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;

import com.google.android.gms.a.a.a.a_2;
import com.google.android.gms.a.a.a.d;
import com.google.android.gms.maps.a.bo;

import java.util.ArrayList;
import java.util.List;

public final class t
  implements a_2
{
  public static final u a = new u();
  private final int b;
  private final List c;
  private float d_3 = 10.0F;
  private int e = -16777216;

  private float f = 0.0F;
  private boolean g = true;
  private boolean h = false;


	/**
	 * Returns the visible flag, which is written as field 6.
	 */
	public final boolean f()
  {
    return this.g;
  }

  public t()
  {
    this.b = 1;
    this.c = new ArrayList();
  }

  t(int version, List points, float width, int color, float zIndex, boolean visible, boolean geodesic)
  {
    this.b = version;
    this.c = points;
    this.d_3 = width;
    this.e = color;
    this.f = zIndex;
    this.g = visible;
    this.h = geodesic;
  }

  final int a()
  {
    return this.b;
  }

	public final List b()
  {
    return this.c;
  }

  public final float c()
  {
    return this.d_3;
  }
  public final int d()
  {
    return this.e;
  }

	@Override
	public final int describeContents()
  {
    return 0;
  }

  public final float e()
  {
    return this.f;
  }

  /**
   * Returns the geodesic flag, which is written as field 7.
   */
  public final boolean g()
	  {
	    return this.h;
	  }



  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // write inline when bo.a() holds, otherwise let the creator write
    if (bo.a())
    {
      int start = d.a(parcel);
      d.a(parcel, 1, this.b);
      d.a(parcel, this.c);
      d.a(parcel, 3, this.d_3);
      d.a(parcel, 4, this.e);
      d.a(parcel, 5, this.f);
      d.a(parcel, 6, this.g);
      d.a(parcel, 7, this.h);
      d.a(parcel,start);
      return;
    }
    u.a(this, parcel);
  }
}
