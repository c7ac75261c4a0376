// Stand-in for a further event analytics SDK that AnalyticsManager calls, whose name was lost and
// which no registry serves: it sends nothing and writes each event to the log under the tag
// ExtraEventTracker.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ExtraEventTracker {
    public static void init(Context context) {
        Log.i("ExtraEventTracker", "init");
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i("ExtraEventTracker", eventId + " " + attributes);
    }
}
