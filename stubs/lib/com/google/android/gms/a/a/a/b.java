/*
 * Stand-in for the map library's parcel reader, written for this project; only the members the
 * app calls. It reads the layout d writes (see d): header int = (size << 16) | field number, with
 * a size of 0xFFFF meaning the size follows as an int. Each reader takes the header its caller
 * already read and leaves the position after the value.
 */
package com.google.android.gms.a.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class b {
    private b() {
    }

    /** Reads an object's header and returns the offset where its fields end. */
    public static int a(Parcel parcel) {
        int header = parcel.readInt();
        int size = a(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != d.OBJECT) {
            throw new c("Expected object header, got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new c("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** The size in bytes of the value the header opens. */
    public static int a(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return (header >> 16) & 0xFFFF;
    }

    /** Skips the value of a field the caller does not know. */
    public static void b(Parcel parcel, int header) {
        int size = a(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void expect(Parcel parcel, int header, int wanted) {
        int size = a(parcel, header);
        if (size != wanted) {
            throw new c("Expected size " + wanted + " got " + size + " for field " + (header & 0xFFFF), parcel);
        }
    }

    public static boolean c(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static int e(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    public static float f(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readFloat();
    }

    public static double g(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readDouble();
    }

    /** A value that read takes from the field, or null for an empty field. */
    private static <T> T field(Parcel parcel, int header, Function<Parcel, T> read) {
        int size = a(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    /** A string, or null for an empty field. */
    public static String h(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readString);
    }

    /** A binder, or null for an empty field. */
    public static IBinder i(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readStrongBinder);
    }

    /** An object built by creator, or null for an empty field. */
    public static Parcelable a(Parcel parcel, int header, Parcelable.Creator creator) {
        return field(parcel, header, source -> (Parcelable) creator.createFromParcel(source));
    }

    /** A list of objects built by creator, or null for an empty field. */
    public static ArrayList b(Parcel parcel, int header, Parcelable.Creator creator) {
        return field(parcel, header, source -> source.createTypedArrayList(creator));
    }
}
