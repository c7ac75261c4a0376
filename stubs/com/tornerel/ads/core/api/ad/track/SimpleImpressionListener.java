// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the older impression listener.
package com.tornerel.ads.core.api.ad.track;

public class SimpleImpressionListener extends com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener {
}
