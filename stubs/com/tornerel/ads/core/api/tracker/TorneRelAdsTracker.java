// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): hands every ad's show, click
// and close to the registered tracker listeners.
package com.tornerel.ads.core.api.tracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TorneRelAdsTracker {
    private static final TorneRelAdsTracker INSTANCE = new TorneRelAdsTracker();
    private final List<SimpleTrackerListener> listeners = new CopyOnWriteArrayList<>();

    public static TorneRelAdsTracker getInstance() {
        return INSTANCE;
    }

    public void addTrackerListener(SimpleTrackerListener listener) {
        listeners.add(listener);
    }

    /** Reports an adapter event by its listener method's name: onAdShown, onAdClicked or onAdClosed. */
    public void track(String event, TrackerInfo info) {
        for (SimpleTrackerListener listener : listeners) {
            if (event.equals("onAdShown")) {
                listener.onAdCallShow(info);
            } else if (event.equals("onAdClicked")) {
                listener.onAdClicked(info);
            } else if (event.equals("onAdClosed")) {
                listener.onAdClosed(info);
            }
        }
    }
}
