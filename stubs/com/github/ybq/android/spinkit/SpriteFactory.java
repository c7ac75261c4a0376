package com.github.ybq.android.spinkit;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for Android-SpinKit's SpriteFactory (not served by Maven Central): one plain square
 * drawable for every style.
 */
public class SpriteFactory {
    public static Drawable create(Style style) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(48, 48);
        drawable.setColor(0xFFFFFFFF);
        return drawable;
    }
}
