/*
 * Stand-in for a second crash reporter, written for this project: sends nothing, writes each call
 * to the log.
 */
package com.bugsense.trace;

import android.util.Log;

public final class BugSenseHandler {
    private BugSenseHandler() {
    }

    public static void sendExceptionMessage(String key, String value, Exception exception) {
        Log.w("CrashReport", key + ": " + value, exception);
    }
}
