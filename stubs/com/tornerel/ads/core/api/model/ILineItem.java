// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): one line item of an ad unit,
// the network settings its adapter reads.
package com.tornerel.ads.core.api.model;

import java.util.Map;

public interface ILineItem {
    Map<String, String> getServerExtras();
}
