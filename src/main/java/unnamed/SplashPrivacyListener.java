package unnamed;

import com.melrilin.punch.app.activity.SplashActivity;

/**
 * The launch screen's privacy answer: once agreed (the dialog stores the consent), the permissions
 * and then the app's flow go on; a refusal leaves the dialog up.
 */
public class SplashPrivacyListener implements PrivacyListener {
    public final SplashActivity activity;

    public SplashPrivacyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (SplashActivity.checkPermissionsOf(activity)) {
            SplashActivity.startAppFlowOf(activity);
        }
    }

    @Override
    public void onToast() {
    }
}
