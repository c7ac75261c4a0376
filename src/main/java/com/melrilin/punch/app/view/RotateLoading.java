/*
 * Animates by redrawing itself. Each onDraw paints a 270-degree arc, moves the start angle on by
 * 10 degrees and schedules the next frame 16 ms later. Clearing running breaks that loop, and
 * nothing in the class sets it back to true.
 */
package com.melrilin.punch.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A turning arc shown while a page loads; stop or hide ends it and takes it away.
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int angle;
    private boolean running = true;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This is 6 dp turned into pixels, for example 18 px at a density of 3.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF8057"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        float inset = paint.getStrokeWidth();
        // The stroke is centred on the oval, so insetting by the full stroke width keeps it inside
        // the view.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
        // A full turn takes 36 steps, about 0.6 s at 16 ms per frame.
        angle = (angle + 10) % 360;
        postInvalidateDelayed(16);
    }

    public void stop() {
        running = false;
        setVisibility(GONE);
    }

    public void hide() {
        stop();
    }
}
