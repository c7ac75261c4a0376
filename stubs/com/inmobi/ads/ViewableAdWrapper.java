// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: the base of a decorator around a ViewableAd.
package com.inmobi.ads;

public abstract class ViewableAdWrapper extends ViewableAd {
    protected AdContainer adContainer;

    public ViewableAdWrapper() {
    }

    public ViewableAdWrapper(AdContainer adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void destroy() {
        adContainer = null;
    }
}
