package unnamed;

import com.fanjun.keeplive.config.KeepLiveService;
import com.melrilin.punch.app.activity.SplashActivity;

/**
 * What runs while KeepLive keeps the app alive: nothing but a log line.
 */
public class KeepLiveListener implements KeepLiveService {
    public final SplashActivity activity;

    public KeepLiveListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWorking() {
        DebugLog.log("keep live working");
    }

    @Override
    public void onStop() {
        DebugLog.log("keep live stopped");
    }
}
