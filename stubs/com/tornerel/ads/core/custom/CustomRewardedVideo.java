// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the base of a full-screen
// (rewarded video) adapter.
package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.ad.lifecycle.LifecycleListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

public abstract class CustomRewardedVideo extends CustomAdapter<RewardedVideoAdListener> {
    public CustomRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract void show();

    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
