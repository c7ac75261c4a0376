/*
 * Reacts to splash-ad events from AdHelper on behalf of SplashActivity. Finishing opens the main
 * activity at once. A click only stores that step as the activity's pending action. Closing stores
 * it and, unless the activity is paused, runs and clears it straight away; otherwise it stays
 * stored.
 */
package unnamed;

import android.view.View;

import com.melrilin.punch.app.activity.SplashActivity;

public class SplashCallback implements AdHelper.StartupCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideSplashBackground() {
        // The background is hidden but still takes its layout space.
        this.activity.splashBg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishSplash() {
        SplashActivity.openMainActivityOf(this.activity);
    }

    @Override
    public void onClick() {
        SplashActivity.setPendingAction(activity, () -> SplashActivity.openMainActivityOf(SplashCallback.this.activity));
    }

    @Override
    public void onClose() {
        SplashActivity.setPendingAction(activity, () -> SplashActivity.openMainActivityOf(SplashCallback.this.activity));
        if (!SplashActivity.isPaused(activity)) {
            SplashActivity.getPendingAction(activity).run();
            // Cleared after running so the same pending step is not run a second time.
            SplashActivity.setPendingAction(activity, null);
        }
    }
}
