package com.google.android.gms.maps.b;

import android.os.Parcel;

import com.google.android.gms.a.a.a.a_2;
import com.google.android.gms.a.a.a.d;
import com.google.android.gms.maps.a.bo;

import java.util.ArrayList;
import java.util.List;

public final class r
  implements a_2
{
  public static final s a = new s();
  private final int b;
  private final List c;
  private final List d_3;
  private float e = 10.0F;
  private int f = -16777216;
  private int g = 0;
  private float h = 0.0F;
  private boolean i = true;
  private boolean j = false;

  public r()
  {
    this.b = 1;
    this.c = new ArrayList();
    this.d_3 = new ArrayList();
  }

  r(int version, List points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic)
  {
    this.b = version;
    this.c = points;
    this.d_3 = holes;
    this.e = strokeWidth;
    this.f = strokeColor;
    this.g = fillColor;
    this.h = zIndex;
    this.i = visible;
    this.j = geodesic;
  }

  final int a()
  {
    return this.b;
  }

  final List b()
  {
    return this.d_3;
  }

	public final List c()
  {
    return this.c;
  }

  public final float d()
  {
    return this.e;
  }

  public final int e()
  {
    return this.f;
  }

  public final int f()
  {
    return this.g;
  }

  public final float g()
  {
    return this.h;
  }

	public final boolean h()
  {
    return this.i;
  }

	@Override
	public final int describeContents()
  {
    return 0;
  }

  public final boolean i()
  {
    return this.j;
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
      d.b(parcel, this.d_3);
      d.a(parcel, 4, this.e);
      d.a(parcel, 5, this.f);
      d.a(parcel, 6, this.g);
      d.a(parcel, 7, this.h);
      d.a(parcel, 8, this.i);
      d.a(parcel, 9, this.j);
      d.a(parcel,start);
      return;
    }
    s.a(this, parcel);
  }
}
