package unnamed;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;

/**
 * The video before a spin closed: the spin starts.
 */
public class ShowRvCallback extends RewardVideoHelper.VideoListener {
    public final DailyTurntableActivity activity;

    public ShowRvCallback(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        DailyTurntableActivity.runStartSpin(activity);
    }
}
