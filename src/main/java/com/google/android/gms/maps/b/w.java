/*
 * Holds a version, a width, a height and an optional byte array, and parcels them as fields 1 to
 * 4, handing off to x.a(w, Parcel) when bo.a() is false.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;

import com.google.android.gms.a.a.a.a_2;
import com.google.android.gms.a.a.a.d;
import com.google.android.gms.maps.a.bo;

public final class w
  implements a_2
{
  public static final x a = new x();
  private final int e;
  public final byte[] d_3;
  public final int c;
  public final int b;

  public w()
  {
    // Width and height start at -1 and data at null, with version 1.
    this(1,-1, -1, null);
  }

  w(int version, int width, int height, byte[] data)
  {
    this.e = version;
    this.b = width;
    this.c = height;
    this.d_3 = data;
  }

  final int a()
  {
    return this.e;
  }

	@Override
	public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // write inline when bo.a() holds, otherwise let the creator write
    if (bo.a())
    {
      int start = d.a(parcel);
      d.a(parcel, 1, this.e);
      d.a(parcel, 2, this.b);
      d.a(parcel, 3, this.c);
      // The array carries no field number here; x reads it as field 4.
      d.a(parcel, this.d_3);
      d.a(parcel,start);
      return;
    }
    x.a(this, parcel);
  }
}
