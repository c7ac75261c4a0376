/*
 * Produces the Float value between a keyframe's start and end values for a given eased progress,
 * using a value callback when one is set.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    /**
     * Compute the current value for the interpolator.
     *
     * @param adjustedInterpolatedProgress The interpolated progress.
     */
    @Override
    public Float getValue(
            Keyframe<Float> keyframe, float adjustedInterpolatedProgress) {
        // Both ends are required; a keyframe missing either one fails fast instead of
        // interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // A set callback overrides the computed value entirely and receives the frame range, both
        // values, the eased progress, the linear progress within the keyframe and the overall
        // progress.
        if (valueCallback != null) {
            return valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, adjustedInterpolatedProgress,
                    getLinearKeyframeProgress(), getProgress());
        }
        // Example: a start of 10, an end of 20 and a progress of 0.25 give 12.5.
        return MathUtils.lerp(keyframe.startValue,
                keyframe.endValue, adjustedInterpolatedProgress);
    }
}
