package com.melrilin.punch.app.acts.tigermachine.tigersupport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the pickers: a column (or row) of items that loops through its data with the selected
 * item in the middle, and rolls on to a given item on request. Subclasses draw each item.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView<?> view, int position);
    }

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private int visibleItemCount = 3;
    private boolean horizontal;
    private int itemWidth, itemHeight, itemSize;
    /**
     * How far the items have moved from their rest places, less than one item.
     */
    private float moveLength;
    private OnSelectedListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws data[position]; relative is its place from the selected item (-1 above, 1 below),
     * top where its span starts on the scrolling axis.
     */
    public abstract void drawItem(Canvas canvas, List<T> data, int position, int relative, float moveLength, float top);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = horizontal ? w / visibleItemCount : w;
        itemHeight = horizontal ? h : h / visibleItemCount;
        itemSize = horizontal ? itemWidth : itemHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        int half = visibleItemCount / 2;
        // One more item on each side: the one that rolls in.
        for (int i = -half - 1; i <= half + 1; i++) {
            int position = Math.floorMod(selectedPosition + i, data.size());
            drawItem(canvas, data, position, i, moveLength, (half + i) * itemSize + moveLength);
        }
    }

    /**
     * Rolls down through rounds whole turns and on to position, then reports it.
     */
    public void rollTo(final int position, int rounds, long duration) {
        final int start = selectedPosition;
        int steps = rounds * data.size() + Math.floorMod(start - position, data.size());
        ValueAnimator animator = ValueAnimator.ofFloat(0, steps);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float rolled = (float) a.getAnimatedValue();
            selectedPosition = Math.floorMod(start - (int) rolled, data.size());
            moveLength = (rolled - (int) rolled) * itemSize;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onSelected(ScrollPickerView.this, position);
                }
            }
        });
        animator.start();
    }

    public void setData(List<T> data) {
        this.data = data;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        moveLength = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemSize() {
        return itemSize;
    }
}
