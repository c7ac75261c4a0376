// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: a timer that times out on a view after a delay. It posts the project's ViewTimer$1 on the main
// looper, which calls onTimeout and lets go of the view; it declares no inner class of its own.
package com.inmobi.ads.omid;

import android.os.Handler;
import android.os.Looper;

public abstract class ViewTimer<T> {
    public T view;

    public ViewTimer(T view, long delayTime) {
        this.view = view;
        new Handler(Looper.getMainLooper()).postDelayed(new ViewTimer$1(this), delayTime);
    }

    public abstract void onTimeout();
}
