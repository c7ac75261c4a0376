// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the settings of several
// networks, one per config class.
package com.tornerel.ads.core.api.ad.networkconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkConfigs {
    private final Map<Class<? extends NetworkConfig>, NetworkConfig> configs;

    private NetworkConfigs(Builder builder) {
        configs = new LinkedHashMap<>(builder.configs);
    }

    public static Builder Builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public <T extends NetworkConfig> T getConfig(Class<T> type) {
        return (T) configs.get(type);
    }

    public static class Builder {
        private final Map<Class<? extends NetworkConfig>, NetworkConfig> configs = new LinkedHashMap<>();

        public Builder addConfig(NetworkConfig config) {
            configs.put(config.getClass(), config);
            return this;
        }

        public NetworkConfigs build() {
            return new NetworkConfigs(this);
        }
    }
}
