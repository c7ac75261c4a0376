// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core), which no registry serves:
// the SDK's entry point with the members the project calls; it holds the settings it is given. The
// ad units (api.ad.*) find their adapters through the line items (internal.LineItem).
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class TorneRelAds {
    private static final TorneRelAds DEFAULT = new TorneRelAds();

    private NetworkConfigs globalNetworkConfigs;
    private final Map<Network, Boolean> networkTestModes = new HashMap<>();
    private boolean gdprConsent;
    private String appId;

    public static TorneRelAds getDefault() {
        return DEFAULT;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        LogUtil.d("TorneRelAds", "init " + appId);
    }

    public boolean isInited() {
        return appId != null;
    }

    public String getAppId() {
        return appId;
    }

    public void setLogEnable(boolean enable) {
        LogUtil.setEnable(enable);
    }

    public void setGdprConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public boolean isGdprConsent() {
        return gdprConsent;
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

    public boolean isNetworkDebugMode(Network network) {
        return Boolean.TRUE.equals(networkTestModes.get(network));
    }
}
