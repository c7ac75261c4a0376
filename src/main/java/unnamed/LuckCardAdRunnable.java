/*
 * Finds the call-to-action button under mainView and starts an endless scale animation on it, both
 * axes together.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.melrilin.punch.app.R;

/**
 * Runs once the list ad's layout is inflated: its call-to-action button pulses, as the red-packet
 * ad's does.
 */
public class LuckCardAdRunnable implements Runnable {
    public final View mainView;
    public final Context context;

    public LuckCardAdRunnable(View mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
    }

    @Override
    public void run() {
        View cta = mainView.findViewById(R.id.button_call_to_action);
        // A layout without that button gets no animation and no error.
        if (cta == null) {
            return;
        }
        // One cycle takes the size from 95% to 108% and back to 95%, so each repeat starts where
        // the last ended and the pulse never jumps.
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(cta,
                PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.08f, 0.95f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.08f, 0.95f));
        // 950 ms for each full cycle.
        pulse.setDuration(950);
        // INFINITE keeps it running until the animator is cancelled; run never cancels it.
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }
}
