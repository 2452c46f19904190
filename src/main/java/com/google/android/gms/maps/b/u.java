/*
 * Rebuilds t objects from a parcel and writes them back. a(Parcel) walks headers up to end, keeps
 * the last value read for each field number 1 to 7, and passes them to t's constructor. a(t,
 * Parcel) emits the same seven fields through t's getters.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.a.a.a.b;
import com.google.android.gms.a.a.a.c;
import com.google.android.gms.a.a.a.d;

import java.util.ArrayList;

public final class u
  implements Parcelable.Creator
{
  public static t a(Parcel parcel)
  {
	  // An absent field keeps its zero default, so visible ends false and points null, unlike the
	  // no-argument t, which starts visible with an empty list.
	  int color = 0;
	    boolean geodesic = false;
	    int end = b.a(parcel);
	    float width = 0.0F;
	    float zIndex = 0.0F;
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
	    	  width = b.f(parcel, header);
	        break;
	      case 4:
	    	  color = b.e(parcel, header);
	        break;
	      case 5:
	    	  zIndex = b.f(parcel, header);
	        break;
	      case 6:
	    	  visible = b.c(parcel, header);
	        break;
	      case 7:
	    	  geodesic = b.c(parcel, header);
	        break;
	      default:
	    	  b.b(parcel, header);
	      }
	    }
	    // A position past end means the last field overran the declared size, so c is thrown.
	    if (parcel.dataPosition() != end)
	    {
	      StringBuilder message = new StringBuilder(37);
	      message.append("Overread allowed size end=");
	      message.append(end);
	      throw new c(message.toString(), parcel);
	    }
	    return new t(version, points, width, color, zIndex, visible, geodesic);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new t[size];
  }

 static void a(t options, Parcel parcel)
  {
    int start = d.a(parcel);
    d.a(parcel, 1, options.a());
    // Points carry no explicit number here; the reader takes them as field 2.
    d.a(parcel, options.b());
    d.a(parcel, 3, options.c());
    d.a(parcel, 4, options.d());
    d.a(parcel, 5, options.e());
    d.a(parcel, 6, options.f());
    d.a(parcel, 7, options.g());
    d.a(parcel,start);
  }
}
