// Stand-in for the Probe ad-tracking SDK (com.fodlab.probe), which no registry serves: it registers
// the app's tracker listener with the TorneRel core's tracker, which reports every ad event to it.
package com.fodlab.probe;

import android.content.Context;

import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

public class ProbeManager {
    private static final ProbeManager INSTANCE = new ProbeManager();

    public static ProbeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void registerTrackListener(SimpleTrackerListener listener) {
        TorneRelAdsTracker.getInstance().addTrackerListener(listener);
    }
}
