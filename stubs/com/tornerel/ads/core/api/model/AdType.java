// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the kinds of ad unit, with
// the numbers its trackers report (4 rewarded video and 8 feed list, as the app compares them).
package com.tornerel.ads.core.api.model;

public enum AdType {
    Banner(1), Interstitial(2), RewardedVideo(4), FeedList(8), Native(16), Splash(32);

    private final int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
