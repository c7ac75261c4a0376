package unnamed;

import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;

/**
 * Closes the lantern screen once its exit ad is closed.
 */
public class ExitAdListener extends AdManager.AdDismissCallback {
    public final NewYearActivity activity;

    public ExitAdListener(NewYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.finish();
    }
}
