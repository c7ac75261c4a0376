package com.inmobi.ads.omid;

import com.inmobi.rendering.RenderView;

/**
 * RenderView timer implementation
 */
public final class RenderViewTimer extends ViewTimer<RenderView> {

    /**
     * Public constructor
     */
    public RenderViewTimer(RenderView renderView, long delayTime) {
        super(renderView, delayTime);
    }

    /**
     * instanceof is false for null, so a timeout after the view was cleared does nothing.
     */
    @Override
    public final void onTimeout() {
        // Notify the render view if it is still attached to this timer
        if (this.view instanceof RenderView) {
            this.view.handleTimeout();
        }
    }
}
