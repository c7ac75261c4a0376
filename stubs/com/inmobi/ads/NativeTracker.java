// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: an event tracker of an ad.
package com.inmobi.ads;

import java.util.Map;

public class NativeTracker {
    public enum TrackerEventType {
        TRACKER_EVENT_TYPE_UNKNOWN, TRACKER_EVENT_TYPE_OMID
    }

    public final String url;
    public final TrackerEventType eventType;
    public final Map<String, String> extras;

    public NativeTracker(String url, TrackerEventType eventType, Map<String, String> extras) {
        this.url = url;
        this.eventType = eventType;
        this.extras = extras;
    }
}
