/*
 * Binds MainActivity's view pager and its two tab tip views from the layout, throwing when any
 * required view is missing or has the wrong type. unbind clears those fields and the stored
 * target, so a second call throws.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {


    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", ViewPager.class);
        target.newsTipTv = Utils.findRequiredViewAsType(source, R.id.news_tip_tv, "field 'newsTipTv'", TextView.class);
        target.videoTipTv = Utils.findRequiredViewAsType(source, R.id.video_tip_tv, "field 'videoTipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;
        target.mainViewPager = null;
        target.newsTipTv = null;
        target.videoTipTv = null;
    }

    public MainActivity target;
}
