/*
 * Writes and reads a p as a sequence of numbered fields. The static a(p, Parcel, int) emits fields
 * 1 to 14 from p's getters, and a(Parcel) reads headers until the recorded end, assigns each value
 * by its field number, and then builds a new p. The reader matches values to fields only by
 * number, so both sides must keep the same numbering. createFromParcel hands off to the reader.
 */
package com.google.android.gms.maps.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.a.a.a.b;
import com.google.android.gms.a.a.a.c;
import com.google.android.gms.a.a.a.d;

public final class q
  implements Parcelable.Creator
{
  static void a(p options, Parcel parcel, int flags)
  {
    int start = d.a(parcel);
    d.a(parcel, 1, options.a());
    // Field 2 is the only one that receives the caller's flags.
    d.a(parcel, 2, options.c(), flags);
    d.a(parcel, 3, options.d());
    d.a(parcel, 4, options.e());
    // Field 5 comes from options.b(), not from the next getter in letter order, and the reader
    // stores it as the IBinder icon.
    d.a(parcel,5, options.b());
    d.a(parcel, 6, options.f());
    d.a(parcel, 7, options.g());
    d.a(parcel, 8, options.h());
    d.a(parcel, 9, options.i());
    d.a(parcel, 10, options.j());
    d.a(parcel, 11, options.k());
    d.a(parcel, 12, options.l());
    d.a(parcel, 13, options.m());
    d.a(parcel, 14, options.n());
    d.a(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new p[size];
  }
  public static p a(Parcel parcel)
  {
    // When a field is absent, its default applies: infoWindowAnchorU starts at 0.5 and alpha at 1,
    // and every other value starts at zero, false or null.
    boolean flat = false;
    int version = 0;
    int end = b.a(parcel);
    j latlng = null;
    String title = null;
    String snippet = null;
    IBinder icon = null;
    float anchorU = 0.0F;
    float anchorV = 0.0F;
    boolean draggable = false;
    boolean visible = false;
    float rotation = 0.0F;
    float infoWindowAnchorU = 0.5F;
    float infoWindowAnchorV = 0.0F;
    float alpha = 1.0F;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Only the low 16 bits pick the case, so a header of 0x00100003 masks to 3 and is read as
      // the title.
      switch (0xFFFF & header)
      {
      case 1:
        version = b.e(parcel, header);
        break;
      case 2:
        latlng = (j)b.a(parcel, header, j.a);
        break;
      case 3:
        title = b.h(parcel, header);
        break;
      case 4:
        snippet = b.h(parcel, header);
        break;
      case 5:
        icon = b.i(parcel, header);
        break;
      case 6:
        anchorU = b.f(parcel, header);
        break;
      case 7:
        anchorV = b.f(parcel, header);
        break;
      case 8:
        draggable = b.c(parcel, header);
        break;
      case 9:
        visible = b.c(parcel, header);
        break;
      case 10:
        flat = b.c(parcel, header);
        break;
      case 11:
        rotation = b.f(parcel, header);
        break;
      case 12:
        infoWindowAnchorU = b.f(parcel, header);
        break;
      case 13:
        infoWindowAnchorV = b.f(parcel, header);
        break;
      case 14:
        alpha = b.f(parcel, header);
        break;
      default:
        b.b(parcel, header);
      }
    }
    // The loop stops once the position reaches end, so a mismatch here means the last field read
    // past end.
    if (parcel.dataPosition() != end)
    {
      // The capacity of 37 is the 26 characters of the literal plus the 11 characters of the
      // longest int, "-2147483648".
      StringBuilder message = new StringBuilder(37);
      message.append("Overread allowed size end=");
      message.append(end);
      throw new c(message.toString(), parcel);
    }
    return new p(version, latlng, title, snippet, icon, anchorU, anchorV, draggable, visible, flat, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha);
  }
}
