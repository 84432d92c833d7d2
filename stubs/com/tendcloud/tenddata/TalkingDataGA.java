// Stand-in for TalkingData's game analytics SDK: not its code.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Each call it gets is written to logcat under the tag "TalkingData", where a run or a test reads
 * it.
 */
public class TalkingDataGA {
    static final String TAG = "TalkingData";

    /**
     * Only logs the call; the real SDK's init starts its analytics reporting, and here nothing is
     * sent anywhere.
     */
    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    /**
     * A random id made on first use and kept for this install.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tdga", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    public static void onEvent(String eventId, Map<String, Object> parameters) {
        Log.i(TAG, "onEvent " + eventId + " " + parameters);
    }
}
