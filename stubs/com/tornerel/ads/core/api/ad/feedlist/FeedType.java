// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the kinds of feed ad.
package com.tornerel.ads.core.api.ad.feedlist;

public enum FeedType {
    VIDEO, GROUP_IMAGE, LARGE_IMAGE, UNKNOWN
}
