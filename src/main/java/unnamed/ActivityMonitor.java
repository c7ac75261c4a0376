/*
 * Each log line holds "created" or "destroyed" and the activity's fully qualified class name, so a
 * created line with no matching destroyed line marks an activity still alive; the five other
 * callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Logs each activity's creation and end.
 */
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DebugLog.log("created " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // getClass() gives the runtime subclass, so the line names the concrete activity rather
        // than Activity.
        DebugLog.log("destroyed " + activity.getClass().getName());
    }
}
