/*
 * Holds a version, a c obtained from a binder, and visibility, transparency and enabled flags. It
 * parcels the version, the binder, visibility and transparency as fields 1 to 4, handing off to
 * aa.a(y, Parcel) when bo.a() is false.
 */
package com.google.android.gms.maps.b;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.a.a.a.a_2;
import com.google.android.gms.a.a.a.d;
import com.google.android.gms.maps.a.bo;

public final class y
  implements a_2
{
  public static final aa a = new aa();
  private final int b;
  com.google.android.gms.maps.b.a.v c;
  private float f;
  private boolean e = true;
  private boolean g = true;
  private ab d_3;

  public y()
  {
    this.b = 1;
  }

  y(int version, IBinder delegateBinder, boolean visible, float transparency, boolean enabled)
  {
    this.b = version;
    this.c = com.google.android.gms.maps.b.a.w.a(delegateBinder);
    // The z is created only after c is set, because z's constructor copies c; a null c leaves d_3
    // null.
    this.d_3 = (this.c == null ? null : new z(this));

    this.e = visible;
    this.f = transparency;
    this.g = enabled;
  }

  final int a()
  {
    return this.b;
  }

  /**
   * Needs c to be non-null, and the no-argument constructor never sets it.
   */
  final IBinder b()
  {
    return this.c.asBinder();
  }

	public final float c()
  {
    return this.f;
  }

	public final boolean d()
  {
    return this.e;
  }

	@Override
	public final int describeContents()
  {
    return 0;
  }

	public final boolean e()
  {
    return this.g;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // write inline when bo.a() holds, otherwise let the creator write
    if (bo.a())
    {
      int start = d.a(parcel);
      d.a(parcel, 1, this.b);
      d.a(parcel, 2, b());
      d.a(parcel, 3, this.e);
      d.a(parcel, 4, this.f);
      d.a(parcel,start);
      return;
    }
    aa.a(this, parcel);
  }
}
