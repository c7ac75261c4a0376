/*
 * Draws each bitmap of a scroll picker inside its item slot in one of three ways. Mode 1 stretches
 * it across the view, mode 2 scales it with its aspect ratio kept and centers it (any other value
 * also lands here), and mode 3 places it in a fixed-size box. onSizeChanged, setDrawMode and
 * setFixedSize set the cross-axis edges of dstRect or fixedRect once, and drawItem fills in the
 * scroll-axis edges for each item from its current offset. The result is copied into drawRect and
 * shrunk by applyScale, which picks a factor between minScale and maxScale from the scroll state
 * and the item's offset.
 */
package com.melrilin.punch.app.acts.tigermachine.tigersupport;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.List;

import com.melrilin.punch.app.R;

public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    /**
     * 绘制图片模式：
     * 1、拉伸铺满
     * 2、等比缩放居中
     * 3、自定义长和宽
     */
    public int drawMode = 2;

    /**
     * 等比缩放范围
     */
    public float minScale = 1.0f;
    /**
     * When both values are 1, applyScale leaves the rect untouched; when they are equal, every
     * item shrinks by the same factor.
     */
    public float maxScale = 1.0f;

    public int viewWidth, viewHeight;
    /**
     * A value of -1 means no fixed size was given, and mode 3 then uses the whole view size. Only
     * fixedWidth is tested, so both values are replaced together.
     */
    public int fixedWidth = -1, fixedHeight = -1;
    /**
     * The left and top of srcRect stay 0, so the whole bitmap is always the source.
     */
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public final Rect fixedRect = new Rect();
    /**
     * Scratch copy handed to applyScale, so the shared cross-axis edges in dstRect and fixedRect
     * carry over unchanged from one item to the next.
     */
    public final Rect drawRect = new Rect();

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BitmapScrollPicker);
            // Indices refer to positions in the R.styleable.BitmapScrollPicker array and must follow
            // its order.
            drawMode = array.getInt(1, drawMode);
            fixedWidth = array.getDimensionPixelOffset(2, fixedWidth);
            fixedHeight = array.getDimensionPixelOffset(0, fixedHeight);
            minScale = array.getFloat(4, minScale);
            maxScale = array.getFloat(3, maxScale);
            array.recycle();
        }
    }

    /**
     * 获取绘制模式,{@link #setDrawMode(int)}
     */
    public int getDrawMode() {
        return drawMode;
    }

    /**
     * 获取最大缩放比例
     */
    public float getMaxScale() {
        return maxScale;
    }

    /**
     * 获取最小缩放比例
     */
    public float getMinScale() {
        return minScale;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // In horizontal mode top/bottom of dstRect are fixed here and left/right come from the item
        // offset in drawItem. Vertical mode is the reverse.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (drawMode == 1) {
            if (isHorizontal()) {
                dstRect.top = 0;
                dstRect.bottom = viewHeight;
            } else {
                dstRect.left = 0;
                dstRect.right = viewWidth;
            }
        } else if (drawMode == 3) {
            if (fixedWidth == -1) {
                fixedWidth = viewWidth;
                fixedHeight = viewHeight;
            }
            setFixedSize(fixedWidth, fixedHeight);
        } else {
            // In mode 2, drawLen is the smaller of the cross-axis view size and the item length,
            // and it is centered. For example, horizontal with viewHeight 200 and item width 150
            // gives top 25 and bottom 175.
            int drawLen;
            if (isHorizontal()) {
                drawLen = Math.min(viewHeight, getItemWidth());
            } else {
                drawLen = Math.min(viewWidth, getItemHeight());
            }
            if (isHorizontal()) {
                dstRect.top = viewHeight / 2 - drawLen / 2;
                dstRect.bottom = viewHeight / 2 + drawLen / 2;
            } else {
                dstRect.left = viewWidth / 2 - drawLen / 2;
                dstRect.right = viewWidth / 2 + drawLen / 2;
            }
        }
    }

    @Override
    public void drawItem(Canvas canvas, List<Bitmap> mData, int position
            , int scrollState, float offset, float currentOffset) {
        int itemSize = getItemSize();
        // position must be a valid index into mData, and the bitmap's full size becomes srcRect.
        Bitmap bitmap = mData.get(position);
        srcRect.right = bitmap.getWidth();
        srcRect.bottom = bitmap.getHeight();
        if (drawMode == 1) {
            if (isHorizontal()) {
                dstRect.left = 0 + (int) currentOffset;
                dstRect.right = (int) (currentOffset + itemSize) - 0;
            } else {
                dstRect.top = 0 + (int) currentOffset;
                dstRect.bottom = (int) (currentOffset + itemSize) - 0;
            }
            drawRect.set(dstRect);
            applyScale(drawRect, scrollState, itemSize, offset);
            canvas.drawBitmap(bitmap, srcRect, drawRect, null);
        } else if (drawMode == 3) {
            if (isHorizontal()) {
                // Centers the box in the slot: itemSize 150 and fixedWidth 100 give xOff 25, so
                // the box spans offset+25 to offset+125. A box larger than the slot gives a
                // negative offset and overhangs both sides.
                int xOff = (itemSize - fixedWidth) / 2;
                fixedRect.left = (int) currentOffset + xOff;
                fixedRect.right = fixedRect.left + fixedWidth;
            } else {
                int yOff = (itemSize - fixedHeight) / 2;
                fixedRect.top = (int) currentOffset + yOff;
                fixedRect.bottom = fixedRect.top + fixedHeight;
            }
            drawRect.set(fixedRect);
            applyScale(drawRect, scrollState, itemSize, offset);
            canvas.drawBitmap(bitmap, srcRect, drawRect, null);
        } else {
            float scale;
            if (isHorizontal()) {
                // The scale fits the bitmap's cross-axis size to dstRect, and offsetOrg centers
                // the scaled length in the slot. For example, horizontal with dstRect height 150
                // and a 300x600 bitmap gives scale 0.25 and a scaled width of 75. With itemSize
                // 150, offsetOrg is 37, so the bitmap spans offset+37 to offset+113.
                scale = dstRect.height() * 1.0f / bitmap.getHeight();
            } else {
                scale = dstRect.width() * 1.0f / bitmap.getWidth();
            }
            // 长宽计算方式相同，只是offset偏移量不同
            int offsetOrg;
            if (isHorizontal()) {
                offsetOrg = (int) ((itemSize - bitmap.getWidth() * scale) / 2);
            } else {
                offsetOrg = (int) ((itemSize - bitmap.getHeight() * scale) / 2);
            }
            if (isHorizontal()) {
                dstRect.left = (int) (currentOffset + offsetOrg);
                dstRect.right = (int) (currentOffset + itemSize - offsetOrg);
            } else {
                dstRect.top = (int) (currentOffset + offsetOrg);
                dstRect.bottom = (int) (currentOffset + itemSize - offsetOrg);
            }
            drawRect.set(dstRect);
            applyScale(drawRect, scrollState, itemSize, offset);
            canvas.drawBitmap(bitmap, srcRect, drawRect, null);
        }
    }

    public final void applyScale(Rect rect, int scrollState, int itemSize, float offset) {
        if (minScale == 1 && maxScale == 1) {
            return;
        }
        // Equal scales shrink the rect about its center by that factor, so a width of 100 at 0.8
        // gives dx 10 on each side.
        if (minScale == maxScale) {
            float dx = (rect.width() - rect.width() * minScale) / 2;
            float dy = (rect.height() - rect.height() * minScale) / 2;
            rect.left = (int) (rect.left + dx);
            rect.right = (int) (rect.right - dx);
            rect.top = (int) (rect.top + dy);
            rect.bottom = (int) (rect.bottom - dy);
            return;
        }
        float dx, dy;
        // In states -1 and 1, an offset whose sign matches the state gets minScale. Otherwise the
        // factor grows from minScale at offset 0 to maxScale at |offset| = itemSize.
        if (scrollState == -1 || scrollState == 1) {
            if (scrollState == -1 && offset < 0 || scrollState == 1 && offset > 0) {
                dx = (rect.width() - rect.width() * minScale) / 2;
                dy = (rect.height() - rect.height() * minScale) / 2;
            } else {
                float p1 = Math.abs(offset) / itemSize;
                dx = (rect.width() - rect.width() * (minScale + (maxScale - minScale) * p1)) / 2;
                dy = (rect.height() - rect.height() * (minScale + (maxScale - minScale) * p1)) / 2;
            }
        } else if (scrollState == 0) {
            // In state 0 the factor is maxScale at offset 0 and falls linearly to minScale at
            // |offset| = itemSize. For example, min 0.8, max 1.0, itemSize 100 and offset 25 give
            // p1 0.75 and factor 0.95, so a width of 100 yields dx 2.5 per side.
            float p1 = (itemSize - Math.abs(offset)) / itemSize;
            dx = (rect.width() - rect.width() * (minScale + (maxScale - minScale) * p1)) / 2;
            dy = (rect.height() - rect.height() * (minScale + (maxScale - minScale) * p1)) / 2;
        } else {
            // Any other state draws at minScale.
            dx = (rect.width() - rect.width() * minScale) / 2;
            dy = (rect.height() - rect.height() * minScale) / 2;
        }
        // The int casts truncate, so each edge can land up to a pixel off the exact value.
        rect.left = (int) (rect.left + dx);
        rect.right = (int) (rect.right - dx);
        rect.top = (int) (rect.top + dy);
        rect.bottom = (int) (rect.bottom - dy);
    }

    /**
     * 设置绘制模式：1 表示拉伸铺满；<br/>
     * 2 表示等比缩放居中；
     * 3 表示自定义长和宽
     *
     * @param mode 1、2 或 3
     */
    public void setDrawMode(int mode) {
        // drawLen comes from the current sizes before the mode changes, and only the proportional
        // branch uses it.
        int drawLen;
        if (isHorizontal()) {
            drawLen = Math.min(viewHeight, getItemWidth());
        } else {
            drawLen = Math.min(viewWidth, getItemHeight());
        }
        drawMode = mode;
        if (drawMode == 1) {
            if (isHorizontal()) {
                dstRect.top = 0;
                dstRect.bottom = viewHeight;
            } else {
                dstRect.left = 0;
                dstRect.right = viewWidth;
            }
        } else if (drawMode == 3) {
            // Before the first layout viewWidth is 0, so nothing is copied yet and onSizeChanged
            // fills the size in later.
            if (fixedWidth == -1 && viewWidth > 0) {
                fixedWidth = viewWidth;
                fixedHeight = viewHeight;
            }
            setFixedSize(fixedWidth, fixedHeight);
        } else {
            if (isHorizontal()) {
                dstRect.top = viewHeight / 2 - drawLen / 2;
                dstRect.bottom = viewHeight / 2 + drawLen / 2;
            } else {
                dstRect.left = viewWidth / 2 - drawLen / 2;
                dstRect.right = viewWidth / 2 + drawLen / 2;
            }
        }
        // Forces a redraw because drawItem reads the rects updated above.
        invalidate();
    }

    public void setFixedSize(int fixedWidth, int fixedHeight) {
        // Only the cross-axis edges are set here, and drawItem sets the scroll-axis edges. For
        // example, viewHeight 200 and fixedHeight 120 give top 40 and bottom 160.
        if (isHorizontal()) {
            fixedRect.top = (viewHeight - fixedHeight) / 2;
            fixedRect.bottom = (viewHeight - fixedHeight) / 2 + fixedHeight;
        } else {
            fixedRect.left = (viewWidth - fixedWidth) / 2;
            fixedRect.right = (viewWidth - fixedWidth) / 2 + fixedWidth;
        }
        // drawItem reads these stored sizes to center the box along the scroll axis.
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        invalidate();
    }
}
