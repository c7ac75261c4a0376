// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the events of a rewarded video.
package com.tornerel.ads.core.api.listener;

public interface RewardedVideoAdListener extends AdListener {
    void onVideoStarted();

    void onVideoCompleted();

    /** The item is null when the network names no reward. */
    void onRewarded(Object item);
}
