// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the base of one network's
// settings.
package com.tornerel.ads.core.api.ad.networkconfig;

public abstract class NetworkConfig {
}
