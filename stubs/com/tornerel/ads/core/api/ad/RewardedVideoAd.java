// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): a full-screen ad unit
// (rewarded video or interstitial), served by its line item's full-screen adapter.
package com.tornerel.ads.core.api.ad;

import android.content.Context;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.core.internal.LineItem;

public class RewardedVideoAd {
    private final Context context;
    private final String adUnitId;
    private RewardedVideoAdListener adListener;
    private CustomRewardedVideo adapter;

    public RewardedVideoAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adapter = LineItem.newAdapter(context, adUnitId, CustomRewardedVideo.class, adListener);
        if (adapter != null) {
            adapter.setAdListener(RewardedVideoAdListener.class, adListener, getAdType());
            adapter.loadAd();
        }
    }

    protected AdType getAdType() {
        return AdType.RewardedVideo;
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public void show() {
        adapter.show();
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }
}
