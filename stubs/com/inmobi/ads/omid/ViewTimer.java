// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: a timer that times out on a view after a delay. It posts its
// TimeoutTask (the project's piece of this class) on the main looper, which calls onTimeout and
// lets go of the view.
package com.inmobi.ads.omid;

import android.os.Handler;
import android.os.Looper;

public abstract class ViewTimer<T> {
    public T view;

    public ViewTimer(T view, long delayTime) {
        this.view = view;
        new Handler(Looper.getMainLooper()).postDelayed(new TimeoutTask(this), delayTime);
    }

    public abstract void onTimeout();

    public final class TimeoutTask implements Runnable {
        public final ViewTimer timer;

        public TimeoutTask(ViewTimer timer) {
            this.timer = timer;
        }

        @Override
        public final void run() {
            // The view is cleared after the callback, so the timer stops holding the view.
            timer.onTimeout();
            timer.view = null;
        }
    }
}
