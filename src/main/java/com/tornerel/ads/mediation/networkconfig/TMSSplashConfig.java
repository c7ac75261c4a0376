/*
 * Holds the TMS splash's native layout and app download listener, set through a chained Builder.
 * As in the global config, build keeps the builder itself rather than a copy. The getters read its
 * fields live and return null for anything not set.
 */
package com.tornerel.ads.mediation.networkconfig;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;

/**
 * The TMS splash's settings: its layout (else the default one) and its download listener.
 */
public class TMSSplashConfig extends NetworkConfig {

    public Builder mBuilder;

    /**
     * Private, so instances come only from Builder.build.
     */
    private TMSSplashConfig(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        public NativeAdLayout mNativeAdLayout;
        public TMSAppDownloadListener mAppDownloadListener;

        public Builder setNativeAdLayout(NativeAdLayout nativeAdLayout) {
            mNativeAdLayout = nativeAdLayout;
            return this;
        }

        public Builder setAppDownloadListener(TMSAppDownloadListener appDownloadListener) {
            mAppDownloadListener = appDownloadListener;
            return this;
        }

        public TMSSplashConfig build() {
            return new TMSSplashConfig(this);
        }
    }

    /**
     * A static factory with the same name as the nested class, returning an empty builder.
     */
    public static Builder Builder() {
        return new Builder();
    }

    public NativeAdLayout getNativeAdLayout() {
        return mBuilder.mNativeAdLayout;
    }

    public TMSAppDownloadListener getAppDownloadListener() {
        return mBuilder.mAppDownloadListener;
    }
}
