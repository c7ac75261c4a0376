/*
 * Hides the owner's animatedView once the animation finishes; start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener implements Animation.AnimationListener {

    public final AdViewHolder owner;
    public HideAnimationListener(AdViewHolder that) {
        this.owner = that;
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationEnd(Animation anim) {

        // Cancelling and then clearing detaches the animation, and GONE removes the view from
        // layout as well as from sight.
        anim.cancel();
        owner.animatedView.clearAnimation();
        owner.animatedView.setVisibility(View.GONE);

    }
}
