// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core), which no registry serves:
// the SDK's entry point with the members the project calls; it holds the settings it is given.
package com.tornerel.ads.core.api;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.model.Network;

import java.util.HashMap;
import java.util.Map;

public class TorneRelAds {
    private static final TorneRelAds DEFAULT = new TorneRelAds();

    private NetworkConfigs globalNetworkConfigs;
    private final Map<Network, Boolean> networkTestModes = new HashMap<>();

    public static TorneRelAds getDefault() {
        return DEFAULT;
    }

    public void setGlobalNetworkConfigs(NetworkConfigs networkConfigs) {
        globalNetworkConfigs = networkConfigs;
    }

    public NetworkConfigs getGlobalNetworkConfigs() {
        return globalNetworkConfigs;
    }

    public void setNetworkTestMode(Network network, boolean testMode) {
        networkTestModes.put(network, testMode);
    }

    public boolean isNetworkTestMode(Network network) {
        return Boolean.TRUE.equals(networkTestModes.get(network));
    }
}
