/*
 * Lottie stroke content with an animated color. The constructor passes the stroke's settings to
 * BaseStrokeContent and hands colorAnimation to both this object and the layer. draw applies the
 * current color and any color filter before the base stroke drawing. addValueCallback routes two
 * LottieProperty keys to those two animations.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeStroke;

public class ShapeStrokeContent extends BaseStrokeContent {
	public final BaseLayer layer;
	public final String contentName;
	public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
	@Nullable
	public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

	public ShapeStrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
		super(drawable, layer,
				stroke.a().toPaintCap(),
				stroke.d().toPaintJoin(),
				stroke.g(), stroke.h(),
				stroke.e(), stroke.c());
		this.layer = layer;
		this.contentName = stroke.f();
		this.colorAnimation = stroke.b().a();
		this.colorAnimation.a(this);
		layer.a(this.colorAnimation);
	}

	@Override
	public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		// Color is set on every draw, before super.draw, so the base drawing uses the latest value
		// from colorAnimation.
		this.i.setColor(this.colorAnimation.g().intValue());
		if (this.colorFilterAnimation != null) {
			this.i.setColorFilter(this.colorFilterAnimation.g());
		}
		super.draw(canvas, parentMatrix, parentAlpha);
	}

	@Override
	public String getName() {
		return this.contentName;
	}

	@Override
	public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
		super.addValueCallback(property, callback);
		// super runs first; after it, LottieProperty.b goes to colorAnimation, and
		// LottieProperty.x replaces colorFilterAnimation.
		if (property == LottieProperty.b) {
			this.colorAnimation.a((ValueCallback<Integer>) callback);
		} else if (property == LottieProperty.x) {
			// A null callback drops colorFilterAnimation, so draw skips setColorFilter from then
			// on.
			if (callback == null) {
				this.colorFilterAnimation = null;
			} else {
				this.colorFilterAnimation = new ValueCallbackAnimation<>(callback);
				this.colorFilterAnimation.a(this);
				this.layer.a(this.colorAnimation);
			}
		}
	}
}
