package com.inmobi.ads.omid;

public final class ViewTimer$1 implements Runnable {
    public final ViewTimer timer;

    public ViewTimer$1(ViewTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        // The view is cleared after the callback, so the timer stops holding the view.
        timer.onTimeout();
        timer.view = null;
    }
}
