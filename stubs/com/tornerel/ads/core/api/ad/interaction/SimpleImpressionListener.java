// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): what an impression check reports.
package com.tornerel.ads.core.api.ad.interaction;

public class SimpleImpressionListener {
    public void onImpression() {
    }

    public void onVisible() {
    }

    public void onHiden() {
    }
}
