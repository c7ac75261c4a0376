// Stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata), which no registry serves: it
// sends nothing and writes each event to the log under the tag TCAgent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    public static void init(Context context) {
        Log.i("TCAgent", "init");
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("TCAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, String> attributes) {
        Log.i("TCAgent", eventId + " " + label + " " + attributes);
    }

    public static void setGlobalKV(String key, Object value) {
        Log.i("TCAgent", "global " + key + "=" + value);
    }
}
