// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the base of a splash adapter,
// which shows its ad in the container the app gives.
package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

public abstract class CustomSplash extends CustomAdapter<AdListener> {
    private ViewGroup container;

    public CustomSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract View getAdView();

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /** The app's global settings for this network, or null. */
    public <T extends NetworkConfig> T getNetworkConfigOrGlobal(Class<T> type) {
        NetworkConfigs configs = TorneRelAds.getDefault().getGlobalNetworkConfigs();
        return configs == null ? null : configs.getConfig(type);
    }
}
