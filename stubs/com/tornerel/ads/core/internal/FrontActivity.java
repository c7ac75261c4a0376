// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the screen in front. The
// networks' full-screen ads open an Activity of their own, which comes up over whatever screen is in
// front, not over the one the ad was loaded with; their stand-ins (Baidu's reward video, InMobi's
// interstitial) put their cover in a window over the Activity this names (and its dialogs): the app's last resumed Activity that
// is neither finishing nor destroyed, a newly created one counting as resumed, else the given one.
package com.tornerel.ads.core.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FrontActivity {
    private static Application application;
    private static final List<Activity> resumed = new ArrayList<>();

    /** Follows the app's activities from now on (an ad does so from its creation). */
    public static void watch(Context context) {
        if (!(context.getApplicationContext() instanceof Application) || context.getApplicationContext() == application) {
            return;
        }
        application = (Application) context.getApplicationContext();
        resumed.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onActivityResumed(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.remove(activity);
                resumed.add(activity);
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
                resumed.remove(activity);
            }
        });
    }

    /** The Activity in front; the context itself when no followed Activity is, null when it is none. */
    public static Activity of(Context context) {
        for (int i = resumed.size() - 1; i >= 0; i--) {
            if (!resumed.get(i).isFinishing()) {
                return resumed.get(i);
            }
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
