// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the older impression tracker.
package com.tornerel.ads.core.api.ad.track;

import android.view.View;

import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;

public class InteractionTracker {
    public void trackImpression(View view, SimpleImpressionListener listener) {
        new InteractionChecker(view.getContext()).checkImpression(view, listener);
    }
}
