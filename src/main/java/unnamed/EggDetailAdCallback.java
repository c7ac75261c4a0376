package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

/**
 * The prize interstitial of the egg page closed: the page finishes.
 */
public class EggDetailAdCallback extends AdManager.AdListener {
    public final EggDetailActivity activity;

    public EggDetailAdCallback(EggDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.finish();
    }
}
