/*
 * Stand-in for the map library's parcel writer, written for this project; only the members the
 * app calls. Layout (read back by b): every value starts with a header int whose low 16 bits are
 * the field number and whose high 16 bits are the value's size in bytes; a high half of 0xFFFF
 * means the size follows as the next int. An object is one such value with field number OBJECT,
 * holding its fields. Fixed-size values (int, boolean as int 0/1, float, double) carry their size
 * in the header; the others use the size int, and a null is written as a field of size 0.
 */
package com.google.android.gms.a.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class d {
    /** Field number of the header that opens an object. */
    static final int OBJECT = 0x4A4D;

    private d() {
    }

    private static void header(Parcel parcel, int field, int size) {
        parcel.writeInt((size << 16) | field);
    }

    /** Writes a header with a size int still to fill in; returns where the value starts. */
    private static int begin(Parcel parcel, int field) {
        parcel.writeInt(0xFFFF0000 | field);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Begins an object; the returned start goes back to a(Parcel, int) after its fields. */
    public static int a(Parcel parcel) {
        return begin(parcel, OBJECT);
    }

    /** Ends the value begun at start by filling in its size. */
    public static void a(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int field, int value) {
        header(parcel, field, 4);
        parcel.writeInt(value);
    }

    public static void a(Parcel parcel, int field, boolean value) {
        header(parcel, field, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, int field, float value) {
        header(parcel, field, 4);
        parcel.writeFloat(value);
    }

    public static void a(Parcel parcel, int field, double value) {
        header(parcel, field, 8);
        parcel.writeDouble(value);
    }

    public static void a(Parcel parcel, int field, String value) {
        int start = begin(parcel, field);
        if (value != null) {
            parcel.writeString(value);
        }
        a(parcel, start);
    }

    public static void a(Parcel parcel, int field, IBinder value) {
        int start = begin(parcel, field);
        if (value != null) {
            parcel.writeStrongBinder(value);
        }
        a(parcel, start);
    }

    public static void a(Parcel parcel, int field, Parcelable value, int flags) {
        int start = begin(parcel, field);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
        a(parcel, start);
    }

    /** Field 2: a list of parcelables, read back by b.b with their creator. */
    public static void a(Parcel parcel, List list) {
        int start = begin(parcel, 2);
        if (list != null) {
            parcel.writeTypedList(list);
        }
        a(parcel, start);
    }

    /** Field 3: a plain list, read back with Parcel.readList. */
    public static void b(Parcel parcel, List list) {
        int start = begin(parcel, 3);
        if (list != null) {
            parcel.writeList(list);
        }
        a(parcel, start);
    }

    /** Field 4: a byte array, read back with Parcel.createByteArray. */
    public static void a(Parcel parcel, byte[] data) {
        int start = begin(parcel, 4);
        if (data != null) {
            parcel.writeByteArray(data);
        }
        a(parcel, start);
    }
}
