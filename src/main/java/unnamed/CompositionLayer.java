/*
 * Renders a group of child layers as a single layer. The constructor turns layer models into child
 * BaseLayers, pairs each matte layer with the layer it masks, and links parents. The overrides
 * then pass bounds, drawing, progress and key-path lookups on to those children. The progress this
 * layer receives can be replaced by a time-remapping animation, taken from the model or installed
 * through a TIME_REMAP value callback, before it is scaled and offset for the children.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {
    /**
     * Non-matte layers, kept in layerModels order; a matte layer is reachable only through the
     * layer it masks.
     */
    public final List<BaseLayer> children = new ArrayList<>();
    public final RectF rect = new RectF();
    public final RectF newClipRect = new RectF();

    /**
     * Null when neither the model nor a value callback supplies a remap; setProgress then passes
     * the incoming progress through.
     */
    @Nullable public BaseKeyframeAnimation<Float, Float> timeRemapping;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel,
                            List<Layer> layerModels, LottieComposition composition) {
        super(lottieDrawable, layerModel);

        TimeRemapping timeRemappingModel = layerModel.s();
        if (timeRemappingModel != null) {
            timeRemapping = timeRemappingModel.createAnimation();
            addAnimation(timeRemapping);
            timeRemapping.addUpdateListener(this);
        } else {
            timeRemapping = null;
        }

        // Keyed by each layer model's b() so the parent pass below can look layers up by their
        // model's h(); the initial capacity is the composition's layer count.
        LongSparseArray<BaseLayer> layerMap = new LongSparseArray<>(
                composition.getLayers().size());
        BaseLayer mattedLayer = null;
        // Walking backward lets a layer whose f() is Add or Invert take the model just before it
        // as its matte. Example: with models [A, B] and B marked Invert, B becomes a child and A
        // becomes B's matte, not a child.
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            Layer lm = layerModels.get(i);
            BaseLayer layer = BaseLayer.forModel(lm, lottieDrawable, composition);
            // A model that forModel cannot turn into a layer is skipped, and it can then serve
            // neither as a child nor as a matte.
            if (layer == null) {
                continue;
            }
            layerMap.put(layer.getLayerModel().b(), layer);

            if (mattedLayer != null) {
                mattedLayer.setMatteLayer(layer);
                mattedLayer = null;
            } else {
                // Inserting at index 0 while walking backward restores the original model order.
                children.add(0, layer);

                switch (lm.f()) {
                    case Add:
                    case Invert:
                        mattedLayer = layer;
                        break;
                    default:
                        break;
                }
            }
        }

        // Parents are linked only after every layer exists, so a parent can sit anywhere in the
        // list; an h() with no matching b() leaves the layer without a parent.
        for (int i = 0; i < layerMap.size(); i++) {
            BaseLayer layerView = layerMap.get(layerMap.keyAt(i));
            if (layerView == null) {
                continue;
            }
            BaseLayer parentLayer = layerMap.get(layerView.getLayerModel().h());
            if (parentLayer != null) {
                layerView.setParentLayer(parentLayer);
            }
        }
    }

    @Override public void getBounds(RectF rect, Matrix parentMatrix) {
        super.getBounds(rect, parentMatrix);
        this.rect.set(0, 0, 0, 0);

        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).getBounds(this.rect, this.boundsMatrix);
            // Grows the caller's rect to the union with each child's bounds; an empty rect is
            // replaced rather than unioned, so the zero-size starting rect adds nothing.
            if (rect.isEmpty()) {
                rect.set(this.rect);
            } else {
                rect.set(Math.min(rect.left, this.rect.left), Math.min(rect.top, this.rect.top),
                        Math.max(rect.right, this.rect.right), Math.max(rect.bottom, this.rect.bottom));
            }
        }
    }

    @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        TraceUtil.beginSection("CompositionLayer#draw");
        canvas.save();
        // The clip runs from (0, 0) to (j(), i()) and is then mapped into canvas space through
        // parentMatrix.
        newClipRect.set(0, 0, layerModel.j(),
                layerModel.i());
        parentMatrix.mapRect(newClipRect);

        // Drawing from the last child to the first puts children[0] on top.
        for (int i = children.size() - 1; i >= 0; i--) {
            boolean nonEmptyClip = true;
            // An empty mapped rect means no clipping, and every child draws. Otherwise a child is
            // skipped when clipRect reports an empty clip. save and restore confine all clipping
            // to this call.
            if (!newClipRect.isEmpty()) {
                nonEmptyClip = canvas.clipRect(newClipRect);
            }
            if (nonEmptyClip) {
                children.get(i).draw(canvas, parentMatrix, parentAlpha);
            }
        }

        canvas.restore();
        TraceUtil.endSection("CompositionLayer#draw");
    }

    @Override
    public void setProgress(
            @FloatRange(from = 0f, to = 1f) float progress) {
        super.setProgress(progress);
        if (timeRemapping != null) {
            // The remapped time is in seconds; convert it to milliseconds before dividing by the duration.
            float duration = lottieDrawable.getComposition().getDuration();
            // The cast truncates to whole milliseconds. Example: a remap value of 1.5 with a
            // duration of 3000 gives 1500 / 3000 = 0.5.
            long remappedTime = (long) (timeRemapping.getValue() * 1000);
            progress = remappedTime / duration;
        }
        // A zero t() leaves progress unscaled. Example: 0.5 with t() = 2 and p() = 0.1 gives
        // children 0.15. The result can fall outside 0 to 1.
        if (layerModel.t() != 0) {
            progress /= layerModel.t();
        }
        progress -= layerModel.p();
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).setProgress(progress);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // A null callback drops any remap, including the model's, so children follow the plain
        // progress; a non-null callback becomes the new remap source.
        if (property == LottieProperty.TIME_REMAP) {
            if (callback == null) {
                timeRemapping = null;
            } else {
                timeRemapping = new ValueCallbackAnimation<>(callback);
                addAnimation(timeRemapping);
            }
        }
    }

    @Override public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                             KeyPath currentPartialKeyPath) {
        // Every child gets the same depth and partial path, and all matches collect in
        // accumulator.
        for (int i = 0; i < children.size(); i++) {
            BaseLayer layer = children.get(i);
            layer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }
}
