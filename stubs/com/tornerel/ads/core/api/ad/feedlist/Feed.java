// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): one ad of a feed list and the
// adapter that holds it.
package com.tornerel.ads.core.api.ad.feedlist;

import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.List;

public class Feed<T> {
    private final CustomFeedList<T> owner;
    private final T ad;

    public Feed(CustomFeedList<T> owner, T ad) {
        this.owner = owner;
        this.ad = ad;
    }

    public static <T> Feed<T> findFeed(T ad, List<Feed<T>> feeds) {
        if (feeds != null) {
            for (Feed<T> feed : feeds) {
                if (feed.ad == ad) {
                    return feed;
                }
            }
        }
        return null;
    }

    public CustomFeedList<T> getOwner() {
        return owner;
    }

    public T getAd() {
        return ad;
    }
}
