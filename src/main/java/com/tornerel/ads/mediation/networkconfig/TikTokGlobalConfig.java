/*
 * Holds the TikTok network's settings as a NetworkConfig made through its nested Builder:
 * Builder() gives a new builder, setCustomController stores the controller and returns the builder
 * for chaining, and build wraps it. The config keeps the builder object itself rather than its
 * values.
 */
package com.tornerel.ads.mediation.networkconfig;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;

import unnamed.TikTokController;

/**
 * The TikTok (Pangle) network's settings for every TikTok ad: the app's privacy controller.
 */
public class TikTokGlobalConfig extends NetworkConfig {

    public Builder mBuilder;

    private TikTokGlobalConfig(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        public TikTokController mCustomController;

        public Builder setCustomController(TikTokController customController) {
            mCustomController = customController;
            return this;
        }

        public TikTokGlobalConfig build() {
            return new TikTokGlobalConfig(this);
        }
    }

    public static Builder Builder() {
        return new Builder();
    }

    public TikTokController getCustomController() {
        // Reads through the kept builder, so this is null until setCustomController ran, and a
        // later setCustomController on the same builder changes what this returns.
        return mBuilder.mCustomController;
    }
}
