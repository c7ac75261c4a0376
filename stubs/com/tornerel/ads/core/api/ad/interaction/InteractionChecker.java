// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): wires clicks on an ad's views
// and reports its impression once the view is on screen.
package com.tornerel.ads.core.api.ad.interaction;

import android.content.Context;
import android.view.View;

import java.util.List;

public class InteractionChecker {
    public InteractionChecker(Context context) {
    }

    public void checkClick(List<View> views, View.OnClickListener listener) {
        for (View view : views) {
            checkClick(view, listener);
        }
    }

    public void checkClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void checkImpression(View view, final SimpleImpressionListener listener) {
        if (view.isAttachedToWindow()) {
            listener.onVisible();
            listener.onImpression();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onVisible();
                listener.onImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                listener.onHiden();
            }
        });
    }
}
