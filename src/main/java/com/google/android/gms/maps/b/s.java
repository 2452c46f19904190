/*
 * Reads and writes r objects field by field. a(Parcel) loops over headers up to end, fills locals
 * for field numbers 1 to 9, and builds an r through its package-private constructor. The static
 * a(r, Parcel) writes the same fields, and r.writeToParcel calls it when bo.a() is false, so it
 * must match r's inline branch.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.a.a.a.b;
import com.google.android.gms.a.a.a.c;
import com.google.android.gms.a.a.a.d;

import java.util.ArrayList;

public final class s
  implements Parcelable.Creator
{
  public final r a(Parcel parcel)
  {
    int strokeColor = 0;
    int end = b.a(parcel);
    // holes starts as an empty list, so a missing field 3 still yields an empty list, whereas a
    // missing field 2 leaves points null.
    ArrayList holes = new ArrayList();
    float strokeWidth = 0.0F;
    float zIndex = 0.0F;
    int fillColor = 0;
    boolean geodesic = false;
    boolean visible = false;
    ArrayList points = null;
    int version = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
      case 1:
        version = b.e(parcel, header);
        break;
      case 2:
        points = b.b(parcel, header, j.a);
        break;
      case 3:
    	  // field 3 is read as a plain list with this class's loader
    	  ClassLoader loader = getClass().getClassLoader();
          int size = b.a(parcel, header);
          int position = parcel.dataPosition();
          if (size != 0) parcel.readList(holes, loader);
          // Resetting to position plus size makes parsing resume at the next header however many
          // bytes readList used; for example, with size 40 at position 100, the next header is
          // read at 140.
          parcel.setDataPosition(size + position);
    	  break;
      case 4:
    	  strokeWidth = b.f(parcel, header);
        break;
      case 5:
    	  strokeColor = b.e(parcel, header);
        break;
      case 6:
    	  fillColor = b.e(parcel, header);
        break;
      case 7:
    	  zIndex = b.f(parcel, header);
        break;
      case 8:
    	  visible = b.c(parcel, header);
        break;
      case 9:
    	  geodesic = b.c(parcel, header);
        break;
      default:
    	  b.b(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
    {
      StringBuilder message = new StringBuilder(37);
      message.append("Overread allowed size end=");
      message.append(end);
      throw new c(message.toString(), parcel);
    }
    return new r(version, points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new r[size];
  }

  static void a(r options, Parcel parcel)
  {
    int start = d.a(parcel);
    d.a(parcel, 1, options.a());
    // Points and holes carry no explicit field number here; the reader expects them at 2 and 3.
    d.a(parcel, options.c());
    d.b(parcel, options.b());
    d.a(parcel, 4, options.d());
    d.a(parcel, 5, options.e());
    d.a(parcel, 6, options.f());
    d.a(parcel, 7, options.g());
    d.a(parcel, 8, options.h());
    d.a(parcel, 9, options.i());
    d.a(parcel,start);
  }
}
