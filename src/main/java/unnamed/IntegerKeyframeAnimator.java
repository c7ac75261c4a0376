/*
 * Animatable integer value built from keyframes or from the single value 100; createAnimation
 * turns the stored keyframes into an IntegerKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends BaseAnimatableValue<Integer, Integer> {
    public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public IntegerKeyframeAnimator() {
        super(Integer.valueOf(100));
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }
}
