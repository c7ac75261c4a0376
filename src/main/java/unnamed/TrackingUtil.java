/*
 * Thin static wrappers around the TCAgent analytics SDK: a one-time init with a Context, events
 * with or without an attribute map, and global key-value pairs.
 */
package unnamed;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class TrackingUtil {

  public static void init(Context context) {
    TCAgent.init(context);
  }

  public static void trackEvent(Context context, String eventId, Map<String, String> attributes) {
    // The map overload passes an empty string as the event label.
    TCAgent.onEvent(context, eventId, "", attributes);
  }

  public static void trackEvent(Context context, String eventId) {
    TCAgent.onEvent(context, eventId);
  }

  public static void setGlobalKv(String key, String value) {
    TCAgent.setGlobalKV(key, value);
  }
}
