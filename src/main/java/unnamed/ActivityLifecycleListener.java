/*
 * Feeds App's static activity bookkeeping from the lifecycle: created and resumed activities
 * become the current one, starts and stops move a started-activity count, and a destroyed activity
 * clears the current one only if it still holds it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melrilin.punch.app.App;

/**
 * Keeps App's current activity and count of started activities: the first start of the app's
 * activities begins a session, the last stop ends it.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityLifecycleListener(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        App.setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Android starts the next activity before stopping the previous one, so moving between two
        // of the app's activities keeps the count above zero and no new start hook runs.
        if (App.incrementActivityCount(app) == 0) {
            App.onActivityStart(app, activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        App.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The decrement comes before the read, so stopping the last started activity reads 0 and
        // ends the session; a rotation stops then restarts the activity, which can end one session
        // and begin another.
        App.decrementActivityCount(app);
        if (App.getActivityCount(app) == 0) {
            App.onSessionEnd(app);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so a late destroy of an older activity does not clear the one
        // already resumed in its place.
        if (App.getCurrentActivity() == activity) {
            App.setCurrentActivity(null);
        }
    }
}
