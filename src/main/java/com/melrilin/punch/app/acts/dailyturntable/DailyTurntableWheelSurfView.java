package com.melrilin.punch.app.acts.dailyturntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * The daily turntable's wheel: sectors alternate between coins (type 1) and a box (type 2).
 * startRotate spins it a few turns and stops with a sector of the given type under the pointer at
 * the top, then tells the listener which sector and type it stopped on.
 */
public class DailyTurntableWheelSurfView extends View {
    public static final int SECTORS = 8;
    public static final String[] LABELS = {"金币", "宝箱"};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public final Random random = new Random();
    public RotateListener rotateListener;
    public boolean rotating;

    public DailyTurntableWheelSurfView(Context context) {
        this(context, null);
    }

    public DailyTurntableWheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface RotateListener {
        void rotateEnd(int position, int type);
    }

    public void setDailyTurntableRotateListener(RotateListener listener) {
        this.rotateListener = listener;
    }

    /**
     * Type of a sector: even sectors pay coins, odd ones a box.
     */
    public static int typeOf(int position) {
        return position % 2 == 0 ? 1 : 2;
    }

    public void startRotate(int type) {
        if (rotating) {
            return;
        }
        rotating = true;
        final int position = random.nextInt(SECTORS / 2) * 2 + (type == 1 ? 0 : 1);
        float sweep = 360f / SECTORS;
        // Sector i spans [i * sweep, (i + 1) * sweep) clockwise from the top; its middle comes to
        // the top after turning the wheel back by that much.
        float target = 360f * 5 + 360f - (position * sweep + sweep / 2);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", getRotation() % 360, target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, typeOf(position));
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / SECTORS;
        paint.setTextSize(size / 14);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < SECTORS; i++) {
            paint.setColor(typeOf(i) == 1 ? Color.parseColor("#FFD54F") : Color.parseColor("#EF5350"));
            // Canvas angles start at 3 o'clock; -90 puts sector 0 at the top.
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            double mid = Math.toRadians(-90 + i * sweep + sweep / 2);
            paint.setColor(Color.parseColor("#4A148C"));
            canvas.drawText(LABELS[typeOf(i) - 1], (float) (oval.centerX() + Math.cos(mid) * size / 3),
                    (float) (oval.centerY() + Math.sin(mid) * size / 3), paint);
        }
    }
}
