/*
 * Stand-in for a crash reporter, written for this project: sends nothing, writes each call to the
 * log.
 */
package com.splunk.mint;

import android.util.Log;

public final class Mint {
    private static final String TAG = "CrashReport";

    private Mint() {
    }

    public static void leaveBreadcrumb(String crumb) {
        Log.d(TAG, "breadcrumb: " + crumb);
    }

    public static void logEvent(String event) {
        Log.i(TAG, "event: " + event);
    }

    public static void logEvent(String event, MintLogLevel level) {
        Log.i(TAG, "event (" + level + "): " + event);
    }

    public static void logException(Exception exception) {
        Log.w(TAG, "exception", exception);
    }

    public static void logExceptionMessage(String key, String value, Exception exception) {
        Log.w(TAG, key + ": " + value, exception);
    }
}
