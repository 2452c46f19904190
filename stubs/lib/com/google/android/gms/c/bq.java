/*
 * Stand-in for the library's argument checks, written for this project: a(Object) throws
 * NullPointerException for null and otherwise returns its argument.
 */
package com.google.android.gms.c;

public final class bq {
    private bq() {
    }

    public static <T> T a(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
