/*
 * Writes tagged messages to Android's log at info, debug or warning level; String.valueOf prints a
 * null message as the text "null".
 */
package app.util;

import android.util.Log;

/**
 * The one log of the ad SDKs.
 */
public class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
