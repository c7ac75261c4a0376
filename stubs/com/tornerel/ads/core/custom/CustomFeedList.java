// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the base of a feed-list
// adapter, which loads several ads and gives a view for each.
package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.List;

public abstract class CustomFeedList<T> extends CustomAdapter<FeedAdListener> {
    public CustomFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public FeedAdListener getFeedAdListener() {
        return getAdListener();
    }

    public abstract List<Feed<T>> getFeedList();

    public abstract View getView(@NonNull T ad, FeedType type, NativeAdLayout layout);

    public FeedData getFeedData(T ad) {
        return new FeedData();
    }

    public FeedType getFeedType(T ad) {
        return FeedType.UNKNOWN;
    }
}
