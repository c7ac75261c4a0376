// Stand-in for the page and event analytics SDK (Umeng-style) that AnalyticsManager calls, whose
// name was lost and which no registry serves: it sends nothing and writes each call to the log
// under the tag PageEventTracker.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class PageEventTracker {
    public static void init(Context context) {
        Log.i("PageEventTracker", "init");
    }

    public static void onPageStart(Activity activity) {
        Log.i("PageEventTracker", "page start " + activity.getClass().getSimpleName());
    }

    public static void onPageEnd(Activity activity) {
        Log.i("PageEventTracker", "page end " + activity.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("PageEventTracker", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("PageEventTracker", eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i("PageEventTracker", eventId + " " + attributes);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        Log.i("PageEventTracker", eventId + " " + attributes + " " + value);
    }
}
