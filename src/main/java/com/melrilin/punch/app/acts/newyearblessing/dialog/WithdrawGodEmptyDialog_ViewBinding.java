/*
 * Connects WithdrawGodEmptyDialog's five view fields to its inflated layout. Each lookup fails if
 * the id is missing or the view has the wrong type. No listeners are attached, so unbind only
 * nulls the fields and then refuses a second call.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

public class WithdrawGodEmptyDialog_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind. A null value makes any further unbind throw.
     */
    public WithdrawGodEmptyDialog target;

    @UiThread
    public WithdrawGodEmptyDialog_ViewBinding(WithdrawGodEmptyDialog target, View source) {
        this.target = target;

        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", CardView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        // The close row is typed only as ViewGroup, but the dialog's showAd casts its layout
        // params to ConstraintLayout's, so the layout must place it in a ConstraintLayout.
        target.countDownCloseRl = Utils.findRequiredViewAsType(source, R.id.count_down_close_rl, "field 'countDownCloseRl'", ViewGroup.class);
        target.countDownCloseTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_close_time_tv, "field 'countDownCloseTimeTv'", TextView.class);
        target.countDownCloseBtn = Utils.findRequiredViewAsType(source, R.id.count_down_close_btn, "field 'countDownCloseBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawGodEmptyDialog target = this.target;
        // A repeated call fails fast instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adContainer = null;
        target.rlContainer = null;
        target.countDownCloseRl = null;
        target.countDownCloseTimeTv = null;
        target.countDownCloseBtn = null;
    }
}
