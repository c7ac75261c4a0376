/*
 * Creates a cubic Bezier PathInterpolator from two control points, with the curve running from
 * (0,0) to (1,1). It needs API 21.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class InterpolatorFactory {
    @TargetApi(21)
    public static Interpolator createPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
