// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the ad networks it mediates.
package com.tornerel.ads.core.api.model;

public enum Network {
    TMS, INMOBI, BAIDU
}
