// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the base of a native adapter,
// which binds its creative into the app's NativeAdLayout.
package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;

public abstract class CustomNative extends CustomAdapter<AdListener> {
    public CustomNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract View getAdView(NativeAdLayout nativeAdLayout);

    public NativeData getNativeData() {
        return new NativeData();
    }

    @Override
    protected AdContentInfo getContentInfo() {
        return getNativeData();
    }
}
