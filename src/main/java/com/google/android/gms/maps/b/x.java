/*
 * Writes w objects as fields 1 to 4 and reads them back. a(Parcel) walks headers up to end and
 * builds a w from version, width, height and data. w.writeToParcel uses the writer here when
 * bo.a() is false, so both writers must keep the same numbering.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.a.a.a.b;
import com.google.android.gms.a.a.a.c;
import com.google.android.gms.a.a.a.d;

public final class x
  implements Parcelable.Creator
{
  static void a(w tile, Parcel parcel)
  {
    int start = d.a(parcel);
    d.a(parcel, 1, tile.a());
    d.a(parcel, 2, tile.b);
    d.a(parcel, 3, tile.c);
    d.a(parcel, tile.d_3);
    d.a(parcel,start);
  }

  public static w a(Parcel parcel)
  {
    // Absent width, height and version stay 0, not the -1 that the no-argument w uses.
    int width = 0;
    int height = 0;
    int end = b.a(parcel);
    int version = 0;
    byte[] data = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
      case 1:
        version = b.e(parcel, header);
        break;
      case 2:
    	  width = b.e(parcel, header);
    	  break;
      case 3:
    	  height = b.e(parcel, header);
    	  break;
      case 4:
        // an empty field leaves the array null
        int size = b.a(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0)
        {
          data = null;
          break;
        }
        data = parcel.createByteArray();
        // Jumping to position plus size keeps the next header aligned whatever createByteArray
        // consumed.
        parcel.setDataPosition(size + position);
        break;
      default:
    	  b.b(parcel, header);
      }
    }
    // Any position other than end after the loop means a field read past end, and c is thrown.
    if (parcel.dataPosition() != end)
    {
      StringBuilder message = new StringBuilder(37);
      message.append("Overread allowed size end=");
      message.append(end);
      throw new c(message.toString(), parcel);
    }
    return new w(version, width, height, data);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new w[size];
  }
}
