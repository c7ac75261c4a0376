// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): a feed-list adapter in the
// delegate form; the core wraps it in a CustomFeedList.
package com.tornerel.ads.core.custom.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.List;

/**
 * Keeps only the feed listener it is given; this stub never uses the context or line item passed
 * to its constructor.
 */
public abstract class BaseFeedList<T> {
    protected final String TAG = getClass().getSimpleName();
    private final FeedAdListener feedAdListener;

    public BaseFeedList(Context context, ILineItem lineItem, FeedAdListener feedAdListener) {
        this.feedAdListener = feedAdListener;
    }

    public FeedAdListener getFeedAdListener() {
        return feedAdListener;
    }

    public abstract void loadAd(int count);

    public abstract List<Feed<T>> getFeedList(CustomFeedList<T> customFeedList);

    public abstract void destroy();

    public abstract FeedData getFeedData(T ad);

    public abstract FeedType getFeedType(@NonNull T ad);

    public abstract View getView(@NonNull T ad, FeedType type, NativeAdLayout layout);
}
