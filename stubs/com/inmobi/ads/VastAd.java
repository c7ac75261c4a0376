// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: a VAST ad and its trackers.
package com.inmobi.ads;

import java.util.ArrayList;
import java.util.List;

public class VastAd {
    private final List<NativeTracker> trackers = new ArrayList<>();

    public void addTracker(NativeTracker tracker) {
        trackers.add(tracker);
    }

    public List<NativeTracker> getTrackers() {
        return trackers;
    }
}
