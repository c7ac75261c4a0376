// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): a native ad unit, served by
// its line item's native adapter and bound into the app's NativeAdLayout.
package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;
import com.tornerel.ads.core.custom.CustomNative;
import com.tornerel.ads.core.internal.FeedListNative;
import com.tornerel.ads.core.internal.LineItem;

public class NativeAd {
    private final Context context;
    private final String adUnitId;
    private AdListener adListener;
    private CustomNative adapter;

    public NativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adapter == null) {
            adapter = LineItem.newAdapter(context, adUnitId, CustomNative.class, adListener);
            if (adapter == null) {
                return;
            }
            adapter.setAdListener(AdListener.class, adListener,
                    adapter instanceof FeedListNative ? AdType.FeedList : AdType.Native);
        }
        adapter.loadAd();
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public View getAdView(NativeAdLayout layout) {
        layout.inflate(context);
        return adapter.getAdView(layout);
    }

    /** The network of the line item that serves the ad, or null before a load. */
    public Network getNetwork() {
        return adapter == null ? null : ((LineItem) adapter.getLineItem()).getNetwork();
    }

    public NativeData getNativeData() {
        return adapter == null ? null : adapter.getNativeData();
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }
}
