// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): a splash ad unit. Its line
// item's splash adapter loads into the container, and showAd puts the adapter's view there.
package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.core.internal.LineItem;

public class SplashAd {
    private final Context context;
    private final String adUnitId;
    private AdListener adListener;
    private CustomSplash adapter;

    public SplashAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(ViewGroup container) {
        adapter = LineItem.newAdapter(context, adUnitId, CustomSplash.class, adListener);
        if (adapter != null) {
            adapter.setAdListener(AdListener.class, adListener, AdType.Splash);
            adapter.setContainer(container);
            adapter.loadAd();
        }
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public void showAd(ViewGroup container) {
        View view = adapter == null ? null : adapter.getAdView();
        if (view != null && view != container) {
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }
}
