package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;

/**
 * The egg's prize interstitial closed: back to the egg list.
 */
public class AdRewardCallback extends AdManager.AdListener {
    public final BreakEggActivity activity;

    public AdRewardCallback(BreakEggActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        BreakEggActivity.goBackToEggListFor(activity);
    }
}
