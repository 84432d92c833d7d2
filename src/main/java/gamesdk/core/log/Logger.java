/*
 * Writes to logcat at three levels under one tag, and the tests read the SDK's lines back by that
 * tag.
 */
package gamesdk.core.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "GalleFenSdk";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
