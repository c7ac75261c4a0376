// Stand-in for the IAB Open Measurement SDK as InMobi bundles it: a verification script of an ad.
package com.iab.omid.library.inmobi.adsession;

public class VerificationScriptResource {
}
