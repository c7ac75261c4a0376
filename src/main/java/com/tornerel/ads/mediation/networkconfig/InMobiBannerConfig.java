/*
 * Holds an InMobi banner animation setting built through a nested builder. The config keeps a
 * reference to its builder rather than copying the value, so getAnimationType reads the builder's
 * current field.
 */
package com.tornerel.ads.mediation.networkconfig;

import com.inmobi.ads.InMobiBanner;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;
import com.tornerel.ads.core.api.utils.LogUtil;

public class InMobiBannerConfig extends NetworkConfig {

    public static String TAG = "InMobiBannerConfig";

    public Builder mBuilder;

    private InMobiBannerConfig(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        /**
         * Stays ROTATE_HORIZONTAL_AXIS when setAnimationType is never called or is only given
         * null.
         */
        public InMobiBanner.AnimationType mAnimationType = InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS;

        public Builder setAnimationType(InMobiBanner.AnimationType animationType) {
            // A null argument is logged as an error and the previous value kept, and the builder
            // is still returned so chaining continues.
            if (animationType != null) {
                mAnimationType = animationType;
                LogUtil.d(TAG, "setAnimationType: " + animationType.name());
            } else {
                LogUtil.e(TAG, "setAnimationType Can't Be Null");
            }
            return this;
        }

        public InMobiBannerConfig build() {
            return new InMobiBannerConfig(this);
        }
    }

    /**
     * Shares the nested class's name; Java keeps method and type names apart, so
     * InMobiBannerConfig.Builder() returns a new builder.
     */
    public static Builder Builder() {
        return new Builder();
    }

    public InMobiBanner.AnimationType getAnimationType() {
        return mBuilder.mAnimationType;
    }
}
