// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the content of one feed ad.
package com.tornerel.ads.core.api.ad.feedlist;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

public class FeedData extends AdContentInfo {
}
