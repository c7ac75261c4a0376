// Stand-in for the IAB Open Measurement SDK as InMobi bundles it: the context of an ad session.
package com.iab.omid.library.inmobi.adsession;

public class AdSessionContext {
}
