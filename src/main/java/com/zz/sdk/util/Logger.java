/*
 * Writes debug log lines under the single tag "zz_sdk".
 */
package com.zz.sdk.util;

import android.util.Log;

public final class Logger {

    private static final String TAG = "zz_sdk";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
