/*
 * Reads one keyframe from a JSON stream and picks its easing curve. parseKeyframe sends animated
 * input to parseBezierKeyframe, which reads the start frame, values, control points, hold flag and
 * path tangents. Other input goes to parseValue, which wraps one static value. Bezier
 * interpolators are shared through a process-wide cache keyed by a hash of the clamped control
 * points and held by weak references, so identical curves reuse one interpolator while unused ones
 * can be collected; the cache is read and written under the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeParser {
    /**
     * One shared linear interpolator serves hold keyframes and keyframes that lack one or both
     * control points.
     */
    public static final Interpolator linearInterpolator = new LinearInterpolator();

    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    /**
     * Creates the cache on first use. getCachedInterpolator calls this inside the class lock.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null)
            interpolatorCache = new SparseArrayCompat<>();
        return interpolatorCache;
    }

    @Nullable
    public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

    /**
     * Writes interpolatorCache directly, so the cache must already exist. parseBezierKeyframe
     * meets this by calling getCachedInterpolator, which creates the cache, before any write.
     */
    public static void cacheInterpolator(int hash, WeakReference<Interpolator> reference) {
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, reference);
            return;
        }
    }

    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser, boolean animated) throws IOException {
        if (animated)
            return parseBezierKeyframe(composition, reader, scale, valueParser);
        return parseValue(reader, scale, valueParser);
    }

    public static <T> Keyframe<T> parseBezierKeyframe(LottieComposition composition, JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        reader.beginObject();
        boolean hold = false;
        PointF cp1 = null;
        PointF cp2 = null;
        T endValue = null;
        T startValue = null;
        float startFrame = 0.0F;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        // Keys may come in any order. Unknown keys are skipped so the reader stays aligned with
        // the stream, and absent keys keep the defaults above: frame 0 and null values and points.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    startValue = valueParser.parse(reader, scale);
                    break;
                case "e":
                    endValue = valueParser.parse(reader, scale);
                    break;
                case "o":
                    cp1 = JsonUtils.jsonToPoint(reader, scale);
                    break;
                case "i":
                    cp2 = JsonUtils.jsonToPoint(reader, scale);
                    break;
                case "h":
                    // Only the integer 1 marks a hold; any other number leaves hold false.
                    hold = reader.nextInt() == 1;
                    break;
                case "to":
                    pathCp1 = JsonUtils.jsonToPoint(reader, scale);
                    break;
                case "ti":
                    pathCp2 = JsonUtils.jsonToPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        Interpolator interpolator;
        if (hold) {
            // a hold keyframe keeps its start value until the next keyframe
            interpolator = linearInterpolator;
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // x is clamped to plus or minus scale, y to plus or minus 100. For example, with
            // scale 2, cp1 (3, 150) becomes (2, 100), then (1, 50) after the division below.
            float negativeScale = -scale;
            cp1.x = MathUtils.clamp(cp1.x, negativeScale, scale);
            cp1.y = MathUtils.clamp(cp1.y, -100.0F, 100.0F);
            cp2.x = MathUtils.clamp(cp2.x, negativeScale, scale);
            cp2.y = MathUtils.clamp(cp2.y, -100.0F, 100.0F);
            // Hashing after clamping means curves that differ only outside the clamp range share
            // one cache entry.
            int hash = PathUtils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
            WeakReference<Interpolator> weakReference = getCachedInterpolator(hash);
            if (weakReference != null) {
                interpolator = weakReference.get();
            } else {
                interpolator = null;
            }
            // A cache miss and a collected reference are handled alike: a new interpolator is
            // built and cached, replacing any cleared entry under the same hash.
            if (weakReference == null || interpolator == null) {
                interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
                // An ArrayIndexOutOfBoundsException from the cache write is swallowed; the new
                // interpolator is still used but is not cached.
                try {
                    cacheInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {}
            }
        } else {
            // If one or both of o and i are missing, easing falls back to linear.
            interpolator = linearInterpolator;
        }
        // Path tangents are not constructor arguments, so they are set after construction; they
        // stay null when to and ti are absent.
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    /**
     * Reads one value with no frame or easing data.
     */
    public static <T> Keyframe<T> parseValue(JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        return new Keyframe<>(valueParser.parse(reader, scale));
    }
}
