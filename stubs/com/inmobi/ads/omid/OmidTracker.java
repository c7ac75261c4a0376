// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: an OMID verification script tracker.
package com.inmobi.ads.omid;

import com.inmobi.ads.NativeTracker;

import java.util.Map;

public class OmidTracker extends NativeTracker {
    public final String vendorKey;
    public final String verificationParams;

    public OmidTracker(String vendorKey, String verificationParams, String url, TrackerEventType eventType,
                       Map<String, String> extras) {
        super(url, eventType, extras);
        this.vendorKey = vendorKey;
        this.verificationParams = verificationParams;
    }
}
