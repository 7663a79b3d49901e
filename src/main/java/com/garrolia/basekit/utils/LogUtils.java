/*
 * Two static wrappers: info lines always, debug lines only when StringUtils2.isDebug is true.
 */
package com.garrolia.basekit.utils;

import android.util.Log;

/**
 * Log lines through android.util.Log; debug lines only in a debuggable build.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (StringUtils2.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
