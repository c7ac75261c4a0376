// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): an interstitial ad unit,
// served like a rewarded video by its line item's full-screen adapter and tracked as an interstitial.
package com.tornerel.ads.core.api.ad;

import android.content.Context;

import com.tornerel.ads.core.api.model.AdType;

public class InterstitialAd extends RewardedVideoAd {
    public InterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    protected AdType getAdType() {
        return AdType.Interstitial;
    }
}
