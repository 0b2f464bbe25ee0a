/*
 * Writes debug messages to Logcat under the fixed tag LogUtil, which tests read back.
 */
package com.drararia.push.settings;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
