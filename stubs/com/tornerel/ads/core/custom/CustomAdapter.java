// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): what every network adapter
// holds. The core hands the app's listener in; the adapter's events pass through to it and to the
// core's tracker, and the adapter counts as ready from its load until it fails or closes.
package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.internal.LineItem;

import java.lang.reflect.Proxy;

public abstract class CustomAdapter<L> {
    protected final String TAG = getClass().getSimpleName();
    private final Context context;
    private final ILineItem lineItem;
    private L adListener;
    private boolean loaded;

    public CustomAdapter(Context context, ILineItem lineItem) {
        this.context = context;
        this.lineItem = lineItem;
    }

    public Context getContext() {
        return context;
    }

    public ILineItem getLineItem() {
        return lineItem;
    }

    @SuppressWarnings("unchecked")
    public void setAdListener(Class<L> type, final L listener, final AdType adType) {
        adListener = (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("onAdLoaded")) {
                loaded = true;
            } else if (name.equals("onAdFailedToLoad") || name.equals("onAdClosed")) {
                loaded = false;
            }
            if (adType != null && (name.equals("onAdShown") || name.equals("onAdClicked") || name.equals("onAdClosed"))) {
                TorneRelAdsTracker.getInstance().track(name, new TrackerInfo(adType.getType(),
                        ((LineItem) lineItem).getNetwork(), getContentInfo()));
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return listener == null ? null : method.invoke(listener, args);
        });
    }

    /** What the ad is known to show, for the trackers; null where the adapter does not tell. */
    protected AdContentInfo getContentInfo() {
        return null;
    }

    public L getAdListener() {
        return adListener;
    }

    public boolean isReady() {
        return loaded;
    }

    public abstract void loadAd();

    public abstract void destroy();
}
