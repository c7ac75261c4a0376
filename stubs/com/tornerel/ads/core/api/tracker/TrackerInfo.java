// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): what a tracker is told of an
// ad event: the unit's kind, the network that served it and, for a native ad, its content.
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {
    private final int adType;
    private final Network networkId;
    private final AdContentInfo adContentInfo;

    public TrackerInfo(int adType, Network networkId, AdContentInfo adContentInfo) {
        this.adType = adType;
        this.networkId = networkId;
        this.adContentInfo = adContentInfo;
    }

    public int getAdType() {
        return adType;
    }

    public Network getNetworkId() {
        return networkId;
    }

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }
}
