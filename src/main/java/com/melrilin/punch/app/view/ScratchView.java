/*
 * Keeps an off-screen bitmap as the cover and draws it in onDraw. onSizeChanged builds the bitmap
 * once a size is known, and touch moves erase along the finger's path with a CLEAR-mode paint.
 * Lifting the finger starts a ScratchAsyncTask with the view's width and height. The static
 * accessors give code outside the class reach to the private bitmap, pixel buffer, threshold,
 * progress and finished state, and refreshView passes the stored progress to the listener.
 */
package com.melrilin.punch.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import unnamed.ScratchAsyncTask;

/**
 * An erasable cover: a finger wipes it away, and after each stroke ScratchAsyncTask measures the
 * erased share, reports it, and clears the rest once it passes the threshold.
 */
public class ScratchView extends View {
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int[] pixels;
    /**
     * Defaults to 50 until setMaxPercent is called.
     */
    private int threshold = 50;
    private int progress;
    private boolean finished;
    private Drawable watermark;
    private EraseStatusListener listener;

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onComplete(View view);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 60 pixels wide until setEraserSize changes it.
        paint.setStrokeWidth(60);
        // In CLEAR mode, every pixel under the stroke becomes fully transparent in the bitmap
        // instead of being painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.listener = listener;
    }

    /** The picture on the cover. */
    public void setWatermark(int resId) {
        // Takes effect only if set before onSizeChanged builds the cover.
        watermark = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setEraserSize(float size) {
        paint.setStrokeWidth(size);
    }

    /** The erased percentage at which the whole cover goes. */
    public void setMaxPercent(int percent) {
        threshold = percent;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No bitmap is built for an empty size, and none is rebuilt after completion, so a
        // finished cover does not come back on resize. Any other size change discards all erasing
        // done so far.
        if (w <= 0 || h <= 0 || finished) {
            return;
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // The grey fill goes down first, and the watermark is then stretched over it to the full
        // size.
        canvas.drawColor(Color.parseColor("#C0C0C0"));
        if (watermark != null) {
            watermark.setBounds(0, 0, w, h);
            watermark.draw(canvas);
        }
        // One int per pixel, for example 60000 for a 300 by 200 view.
        pixels = new int[w * h];
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before a size is known or after completion lets the touch pass on to
        // other views.
        if (bitmap == null || finished) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // The whole path is redrawn on each move; clearing a pixel twice changes nothing
                // more, so the result stays the same while the cost grows with the stroke.
                canvas.drawPath(path, paint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Resetting here makes the next press start a fresh path.
                path.reset();
                new ScratchAsyncTask(this).execute(getWidth(), getHeight());
                break;
        }
        // Only down, move and up are handled, but every action is still consumed.
        return true;
    }

    public static Bitmap getBitmap(ScratchView view) {
        return view.bitmap;
    }

    public static void setBitmap(ScratchView view, Bitmap bitmap) {
        view.bitmap = bitmap;
    }

    public static Canvas getCanvas(ScratchView view) {
        return view.canvas;
    }

    public static void setCanvas(ScratchView view, Canvas canvas) {
        view.canvas = canvas;
    }

    public static Paint getPaint(ScratchView view) {
        return view.paint;
    }

    public static int[] getPixels(ScratchView view) {
        return view.pixels;
    }

    public static int getThreshold(ScratchView view) {
        return view.threshold;
    }

    public static void setProgress(ScratchView view, int progress) {
        view.progress = progress;
    }

    public static boolean isFinished(ScratchView view) {
        return view.finished;
    }

    public static void setFinished(ScratchView view, boolean finished) {
        view.finished = finished;
    }

    public static EraseStatusListener getListener(ScratchView view) {
        return view.listener;
    }

    /** Reports the erased share and redraws. */
    public static void refreshView(ScratchView view) {
        if (view.listener != null) {
            view.listener.onProgress(view.progress);
        }
        view.invalidate();
    }
}
