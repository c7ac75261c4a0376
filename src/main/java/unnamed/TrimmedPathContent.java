/*
 * Supplies the path for a Lottie shape, built from the shape's animated path and cut by a
 * simultaneous trim path when one comes before it. The built path is cached, and pathDirty is set
 * once it matches the current values. Each animation update, whether from the shape or from the
 * trim path, clears that flag and invalidates the drawable, so the next getPath rebuilds the path.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class TrimmedPathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final BaseKeyframeAnimation<?, Path> animation;

    /**
     * True while path holds the result for the current animation values; getPath sets it and
     * invalidate clears it.
     */
    public boolean pathDirty;
    @Nullable
    public TrimPathContent trimPath;

    public TrimmedPathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeModel shapePath) {

        name = shapePath.getName();
        drawable = lottieDrawable;
        animation = shapePath.getShapePath().createAnimation();

        layer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    public final void invalidate() {
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        // Reuses the cached path until an animation update has cleared the flag.
        if (pathDirty) {
            return path;
        }

        path.reset();
        path.set(animation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        // trimPath is still null here when no simultaneous trim came before this shape.
        PathUtils.applyTrimPath(path, trimPath);
        pathDirty = true;
        return path;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only trims listed before this shape apply to it, and of those only the Simultaneously
        // type. With several, the last one is kept, but every one of them registers this object as
        // a listener.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent tempTrimPath = (TrimPathContent) content;
                if (tempTrimPath.getType() == ShapeTrimPath.Type.Simultaneously) {
                    trimPath = tempTrimPath;
                    trimPath.addListener(this);
                }
            }
        }
    }
}
