package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

/**
 * When a smash animation ends (not the intro), the prize is drawn.
 */
public class EggAnimationListener extends AnimatorListenerAdapter {
    public final EggDetailActivity activity;

    public EggAnimationListener(EggDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isEggSelected()) {
            activity.drawPrize();
        }
    }
}
