/*
 * Connects WithdrawGodDialog's public view fields to views in its inflated layout and attaches a
 * click listener to each of the two withdraw images. ButterKnife.bind runs this constructor inside
 * the dialog's constructor, before showWithdrawStatus reads any field. unbind reverses the work:
 * it nulls every field and detaches both listeners, and it may run only once.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.WithdrawGodClickListener;
import butterknife.internal.Utils;

public class WithdrawGodDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value here marks the bindings as released.
     */
    public WithdrawGodDialog target;

    /**
     * References to the two images are kept here because unbind nulls the dialog's own fields and
     * still needs these views to detach their listeners.
     */
    public View firstWithdrawView;
    public View secondWithdrawView;

    @UiThread
    public WithdrawGodDialog_ViewBinding(WithdrawGodDialog target, View source) {
        this.target = target;

        // Each lookup searches under source and fails if the id is missing or the view is not of
        // the requested class. The quoted description is what appears in that failure message.
        target.firstWithdrawLayout = Utils.findRequiredViewAsType(source, R.id.first_withdraw_layout, "field 'firstWithdrawLayout'", ConstraintLayout.class);
        target.secondWithDrawLayout = Utils.findRequiredViewAsType(source, R.id.second_withdraw_layout, "field 'secondWithDrawLayout'", ConstraintLayout.class);
        target.firstDateTv = Utils.findRequiredViewAsType(source, R.id.first_withdraw_date_tv, "field 'firstDateTv'", TextView.class);
        target.secondDateTv = Utils.findRequiredViewAsType(source, R.id.second_withdraw_date_tv, "field 'secondDateTv'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", CardView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.firstWithDrawTv = Utils.findRequiredViewAsType(source, R.id.first_withdraw_tv, "field 'firstWithDrawTv'", TextView.class);
        target.secondWithDrawTv = Utils.findRequiredViewAsType(source, R.id.second_withdraw_tv, "field 'secondWithDrawTv'", TextView.class);
        // The view is found once and then cast, so the same object serves as the dialog's field
        // and as the host of the listener below.
        View view = Utils.findRequiredView(source, R.id.first_withdraw_iv, "field 'firstWithDrawIv' and method 'viewClick'");
        target.firstWithDrawIv = Utils.castView(view, R.id.first_withdraw_iv, "field 'firstWithDrawIv'", ImageView.class);
        firstWithdrawView = view;
        // Each image gets its own WithdrawGodClickListener, built from this binding and the
        // dialog.
        view.setOnClickListener(new WithdrawGodClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.second_withdraw_iv, "field 'secondWithDrawIv' and method 'viewClick'");
        target.secondWithDrawIv = Utils.castView(view, R.id.second_withdraw_iv, "field 'secondWithDrawIv'", ImageView.class);
        secondWithdrawView = view;
        view.setOnClickListener(new WithdrawGodClickListener(this, target));
        target.countDownCloseRl = Utils.findRequiredViewAsType(source, R.id.count_down_close_rl, "field 'countDownCloseRl'", ViewGroup.class);
        target.countDownCloseTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_close_time_tv, "field 'countDownCloseTimeTv'", TextView.class);
        target.countDownCloseBtn = Utils.findRequiredViewAsType(source, R.id.count_down_close_btn, "field 'countDownCloseBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawGodDialog target = this.target;
        // A second call throws rather than silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstWithdrawLayout = null;
        target.secondWithDrawLayout = null;
        target.firstDateTv = null;
        target.secondDateTv = null;
        target.divider = null;
        target.adContainer = null;
        target.rlContainer = null;
        target.firstWithDrawTv = null;
        target.secondWithDrawTv = null;
        target.firstWithDrawIv = null;
        target.secondWithDrawIv = null;
        target.countDownCloseRl = null;
        target.countDownCloseTimeTv = null;
        target.countDownCloseBtn = null;

        // Detaching the listeners drops their hold on this binding and the dialog. The saved views
        // are then released too.
        firstWithdrawView.setOnClickListener(null);
        firstWithdrawView = null;
        secondWithdrawView.setOnClickListener(null);
        secondWithdrawView = null;
    }
}
