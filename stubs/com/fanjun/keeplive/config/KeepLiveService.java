// Stand-in for the KeepLive library (com.fanjun.keeplive): what the app does while kept alive.
package com.fanjun.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
