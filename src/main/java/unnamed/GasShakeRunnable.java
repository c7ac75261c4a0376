package unnamed;

import android.view.animation.RotateAnimation;

import com.melrilin.punch.app.fragment.PunchFragment;

/**
 * Shakes the home gas entrance a few times, posted on the view after the fragment's view is made.
 */
public class GasShakeRunnable implements Runnable {
    public final PunchFragment fragment;

    public GasShakeRunnable(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.ivGas == null) {
            return;
        }
        RotateAnimation shake = new RotateAnimation(-10f, 10f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(100);
        shake.setRepeatCount(5);
        shake.setRepeatMode(RotateAnimation.REVERSE);
        fragment.ivGas.startAnimation(shake);
    }
}
