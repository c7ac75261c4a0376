package unnamed;

import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;

/**
 * A watched reward video earns the lantern screen its draw: the animation plays on its handler.
 */
public class RewardVideoListener extends RewardVideoHelper.VideoListener {
    public final NewYearActivity activity;

    public RewardVideoListener(NewYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        NewYearActivity.getHandler(activity).post(() -> NewYearActivity.startCaishenLottery(activity));
    }
}
