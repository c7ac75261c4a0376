/*
 * Starts the New Year draw when the animation ends. Android also calls onAnimationEnd after a
 * cancel, so a cancelled animation still triggers the draw.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;

/**
 * When the draw animation ends, the draw itself is made.
 */
public class CaishenLotteryListener extends AnimatorListenerAdapter {
    public final NewYearActivity activity;

    public CaishenLotteryListener(NewYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NewYearActivity.startDrawLottery(activity);
    }
}
