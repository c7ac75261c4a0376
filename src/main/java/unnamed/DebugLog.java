/*
 * Writes debug, info or warning lines under one tag; String.valueOf turns a null message into the
 * text "null".
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static final String TAG = "PunchApp";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void print(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
