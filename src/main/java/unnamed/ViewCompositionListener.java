/*
 * Applies a loaded animation composition to its LottieAnimationView when one arrives, skipping
 * null. In both cases it then calls LottieAnimationView.a with the view and null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public class ViewCompositionListener implements LottieCompositionListener {
    public final LottieAnimationView view;

    public ViewCompositionListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onCompositionLoaded(@Nullable AnimationComposition composition) {
        if (composition != null) {
            view.setComposition(composition);
        }
        LottieAnimationView.a(view, null);
    }
}
