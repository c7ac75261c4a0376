package unnamed;

import android.app.Application;

public class SdkInitializer {
    /**
     * Logs the app key and channel of the analytics start; PageEventTracker is started by AnalyticsManager.
     */
    public static void init(Application application, String appKey, String channel) {
        DebugLog.log("sdk init " + appKey + " " + channel);
    }
}
