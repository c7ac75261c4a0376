// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): a lifecycle listener that
// ignores every event.
package com.tornerel.ads.core.api.ad.lifecycle;

import android.app.Activity;

public class SimpleLifecycleListener implements LifecycleListener {
    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }
}
