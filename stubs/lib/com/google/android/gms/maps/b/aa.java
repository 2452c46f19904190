/*
 * Stand-in for the map library's creator of y, written for this project: a(y, Parcel) writes the
 * version, the delegate's binder, visibility and transparency as fields 1 to 4 (as y's own writer
 * does), and a(Parcel) reads them back. The enabled flag is not parcelled and comes back true, as
 * y() starts it.
 */
package com.google.android.gms.maps.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.a.a.a.b;
import com.google.android.gms.a.a.a.c;
import com.google.android.gms.a.a.a.d;

public final class aa
  implements Parcelable.Creator
{
  static void a(y overlay, Parcel parcel)
  {
    int start = d.a(parcel);
    d.a(parcel, 1, overlay.a());
    d.a(parcel, 2, overlay.b());
    d.a(parcel, 3, overlay.d());
    d.a(parcel, 4, overlay.c());
    d.a(parcel, start);
  }

  public static y a(Parcel parcel)
  {
    int end = b.a(parcel);
    int version = 0;
    IBinder delegate = null;
    boolean visible = false;
    float transparency = 0.0F;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
      case 1:
        version = b.e(parcel, header);
        break;
      case 2:
        delegate = b.i(parcel, header);
        break;
      case 3:
        visible = b.c(parcel, header);
        break;
      case 4:
        transparency = b.f(parcel, header);
        break;
      default:
        b.b(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
    {
      throw new c("Overread allowed size end=" + end, parcel);
    }
    return new y(version, delegate, visible, transparency, true);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new y[size];
  }
}
