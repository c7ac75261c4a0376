/*
 * Holds the TMS network's channel, account id and login key, set through a chained Builder. build
 * wraps the builder itself instead of copying its fields, so each getter reads the builder's
 * current field. A setter called on that builder after build therefore changes the built config as
 * well. Getters return null for values never set.
 */
package com.tornerel.ads.mediation.networkconfig;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;

/**
 * The TMS network's account settings, applied to every TMS ad.
 */
public class TMSGlobalConfig extends NetworkConfig {

    public Builder mBuilder;

    /**
     * Private, so configs are made only through Builder.build.
     */
    private TMSGlobalConfig(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        public String mChannel;
        public String mAccountId;
        public String mLoginKey;

        public Builder setChannel(String channel) {
            mChannel = channel;
            return this;
        }

        public Builder setAccountId(String accountId) {
            mAccountId = accountId;
            return this;
        }

        public Builder setLoginKey(String loginKey) {
            mLoginKey = loginKey;
            return this;
        }

        public TMSGlobalConfig build() {
            return new TMSGlobalConfig(this);
        }
    }

    /**
     * A static factory with the same name as the nested class, returning a fresh builder.
     */
    public static Builder Builder() {
        return new Builder();
    }

    public String getChannel() {
        return mBuilder.mChannel;
    }

    public String getAccountId() {
        return mBuilder.mAccountId;
    }

    public String getLoginKey() {
        return mBuilder.mLoginKey;
    }
}
