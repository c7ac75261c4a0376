// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the events of one ad.
package com.tornerel.ads.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
