// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): what every network adapter
// holds. The core hands the app's listener in; the adapter's events pass through to it, and the
// adapter counts as ready from its load until it fails or closes.
package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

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
    public void setAdListener(Class<L> type, final L listener) {
        adListener = (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("onAdLoaded")) {
                loaded = true;
            } else if (name.equals("onAdFailedToLoad") || name.equals("onAdClosed")) {
                loaded = false;
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return listener == null ? null : method.invoke(listener, args);
        });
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
