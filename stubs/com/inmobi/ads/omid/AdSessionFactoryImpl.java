// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: the OMID session factory, on while the ad config turns OMID on.
package com.inmobi.ads.omid;

import android.content.Context;

import com.inmobi.ads.AdConfig;

public class AdSessionFactoryImpl extends AdSessionFactory {
    private boolean enabled;

    @Override
    public void initialize(Context context, AdConfig adConfig) {
        enabled = adConfig.viewability.omid.enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
