package unnamed;

import android.content.Context;

/**
 * Records one analytics event with a value (smallest form: the app log; the analytics owner's
 * version wins).
 */
public class EventTracker {
    public static void track(Context context, String event, String value) {
        DebugLog.log("event " + event + " = " + value);
    }
}
