// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): an adapter's view of the
// showing Activity's lifecycle.
package com.tornerel.ads.core.api.ad.lifecycle;

import android.app.Activity;

public interface LifecycleListener {
    void onPause(Activity activity);

    void onResume(Activity activity);
}
