/*
 * Writes error-level log lines under one fixed tag while the debug switch is on.
 */
package com.norvotia.c.client.uilts;

import android.util.Log;

public class LogUtils {

    private static boolean isDebug = true;

    private static String TAG = "==";

    private static LogUtils mLogUtils;

    private LogUtils() {
    }

    public static void LogE(String log) {
        // Substitutes a marker for null so that a null message still prints a visible line.
        if (log == null)
            log = "nu_ll";
        if (isDebug)
            Log.e(TAG, log);
    }
}
