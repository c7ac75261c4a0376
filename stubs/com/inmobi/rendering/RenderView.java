// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: the view that renders an HTML ad; a timeout leaves it blank.
package com.inmobi.rendering;

import android.content.Context;
import android.view.View;

public class RenderView extends View {
    private boolean timedOut;

    public RenderView(Context context) {
        super(context);
    }

    public void handleTimeout() {
        timedOut = true;
        setVisibility(GONE);
    }

    public boolean isTimedOut() {
        return timedOut;
    }
}
