// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: an ad whose view is tracked for viewability.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewableAd {
    public interface Listener {
    }

    public abstract View buildView(View convertView, ViewGroup parent, boolean isContainerCollapsed);

    public abstract Listener getListener();

    public abstract AdConfig getAdConfig();

    public abstract void stopTrackingForImpression();

    public abstract void destroy();

    public abstract View getContainerView();

    public abstract View getAdView();

    public abstract void onActivityStateChanged(Context context, int state);

    public abstract void startTrackingForImpression(View... visibilityChecks);

    public abstract void onAdEvent(int state);
}
