package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

/**
 * Runs 200 ms after the egg page opens: loads the eggs' animation and plays its intro, the frames
 * before the first egg's range.
 */
public class DelayedEggRunnable implements Runnable {
    public final EggDetailActivity activity;

    public DelayedEggRunnable(EggDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LottieAnimationView lottie = EggDetailActivity.getEggLottie(activity);
        lottie.setComposition(LottieCompositionFactory.fromAssetSync(activity, "break_egg.json").getValue());
        lottie.setMinAndMaxFrame(0, 90);
        lottie.playAnimation();
    }
}
