// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): serves a native ad unit from
// a feed-list line item. The feed-list adapter (a CustomFeedList, or a BaseFeedList helper built with
// its (Context, ILineItem, FeedAdListener) constructor and wrapped) loads; its first ad is the one
// shown, and its events pass to the unit's listener (and to the trackers, as a feed-list ad's).
package com.tornerel.ads.core.internal;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.CustomNative;
import com.tornerel.ads.core.custom.base.BaseFeedList;

import java.util.List;

/**
 * Builds the feed-list adapter by reflection and serves its first ad as a native ad. A
 * BaseFeedList subclass goes into a Wrapper, which builds it with its (Context, ILineItem,
 * FeedAdListener) constructor, forwards its events and asks it for one ad; any other type is built
 * as a CustomFeedList. When the load ends, the first feed is kept, and an empty list is reported
 * as no fill. Events then pass to the unit's listener without their Feed. getAdView reads the kept
 * feed, so it needs a load that ended in onAdLoaded first.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FeedListNative extends CustomNative {
    private final CustomFeedList feedList;
    private Feed feed;

    public FeedListNative(Context context, ILineItem lineItem, Class<?> type) throws ReflectiveOperationException {
        super(context, lineItem);
        if (BaseFeedList.class.isAssignableFrom(type)) {
            feedList = new Wrapper(context, lineItem, type);
        } else {
            feedList = (CustomFeedList) type.getConstructor(Context.class, ILineItem.class).newInstance(context, lineItem);
        }
        feedList.setAdListener(FeedAdListener.class, new FeedAdListener() {
            @Override
            public void onAdLoaded() {
                List<Feed> feeds = feedList.getFeedList();
                feed = feeds.isEmpty() ? null : feeds.get(0);
                if (feed == null) {
                    getAdListener().onAdFailedToLoad(AdError.NO_FILL());
                } else {
                    getAdListener().onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                getAdListener().onAdFailedToLoad(error);
            }

            @Override
            public void onAdShown(Feed shown) {
                getAdListener().onAdShown();
            }

            @Override
            public void onAdClicked(Feed clicked) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdClosed(Feed closed) {
                getAdListener().onAdClosed();
            }
        }, null);
    }

    @Override
    public void loadAd() {
        feedList.loadAd();
    }

    @Override
    public View getAdView(NativeAdLayout nativeAdLayout) {
        Object ad = feed.getAd();
        return feedList.getView(ad, feedList.getFeedType(ad), nativeAdLayout);
    }

    @Override
    public void destroy() {
        feedList.destroy();
    }

    /** A BaseFeedList helper as a CustomFeedList. */
    static class Wrapper<T> extends CustomFeedList<T> {
        private final BaseFeedList<T> base;

        Wrapper(Context context, ILineItem lineItem, Class<?> type) throws ReflectiveOperationException {
            super(context, lineItem);
            FeedAdListener forward = new FeedAdListener() {
                @Override
                public void onAdLoaded() {
                    getFeedAdListener().onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(AdError error) {
                    getFeedAdListener().onAdFailedToLoad(error);
                }

                @Override
                public void onAdShown(Feed feed) {
                    getFeedAdListener().onAdShown(feed);
                }

                @Override
                public void onAdClicked(Feed feed) {
                    getFeedAdListener().onAdClicked(feed);
                }

                @Override
                public void onAdClosed(Feed feed) {
                    getFeedAdListener().onAdClosed(feed);
                }
            };
            base = (BaseFeedList<T>) type.getConstructor(Context.class, ILineItem.class, FeedAdListener.class)
                    .newInstance(context, lineItem, forward);
        }

        @Override
        public void loadAd() {
            base.loadAd(1);
        }

        @Override
        public List<Feed<T>> getFeedList() {
            return base.getFeedList(this);
        }

        @Override
        public View getView(@NonNull T ad, FeedType type, NativeAdLayout layout) {
            return base.getView(ad, type, layout);
        }

        @Override
        public FeedData getFeedData(T ad) {
            return base.getFeedData(ad);
        }

        @Override
        public FeedType getFeedType(T ad) {
            return base.getFeedType(ad);
        }

        @Override
        public void destroy() {
            base.destroy();
        }
    }
}
