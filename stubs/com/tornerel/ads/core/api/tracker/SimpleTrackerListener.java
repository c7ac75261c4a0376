// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): a tracker of every ad's
// show, click and close; this base ignores them.
package com.tornerel.ads.core.api.tracker;

public class SimpleTrackerListener {
    public void onAdCallShow(TrackerInfo trackerInfo) {
    }

    public void onAdClicked(TrackerInfo trackerInfo) {
    }

    public void onAdClosed(TrackerInfo trackerInfo) {
    }
}
