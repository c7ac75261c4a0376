// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the content of a native ad.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class NativeData extends AdContentInfo {
}
