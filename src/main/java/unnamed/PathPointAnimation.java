/*
 * Animates a point along a path. For each keyframe, progress within that keyframe is turned into a
 * distance along the keyframe's path, and the position at that distance is returned. A PathMeasure
 * is cached for the last keyframe seen, and one PointF is reused on every call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimation extends KeyframeAnimation<PointF> {

    public PathMeasure pathMeasure;

    /**
     * The same PointF object is returned on each call, so callers must copy it to keep a value.
     */
    public final PointF point = new PointF();
    public final float[] posTan = new float[2];
    public PathKeyframe lastPath;

    public PathPointAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        final PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.getPath();
        // A keyframe without a path falls back to its start value.
        if (path == null) {
            return keyframe.startValue;
        }

        // When a value listener is set, it supplies the value entirely and the path is not
        // measured.
        if (animationListener != null) {
            return (PointF) animationListener.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame.floatValue(), pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), keyframeProgress, getProgress());
        }

        // The path is measured again only when the keyframe changes, not on every frame.
        if (lastPath != pathKeyframe) {
            pathMeasure = new PathMeasure(path, false);
            lastPath = pathKeyframe;
        }

        float pathLength = pathMeasure.getLength();
        // Progress 0.5 on a path of length 200 gives distance 100, the midpoint.
        float distance = keyframeProgress * pathLength;
        pathMeasure.getPosTan(distance, posTan, null);
        point.set(posTan[0], posTan[1]);

        return point;
    }


}
