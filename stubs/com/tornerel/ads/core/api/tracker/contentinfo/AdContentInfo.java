// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): what an ad's content is
// known to be.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    /** Whether the ad promotes an app. */
    public enum IsApp {
        YES, NO, UNkNOWN
    }
}
