/*
 * Fills AwardLuckyDialog's seven view fields from its inflated layout. Clicks on the sure button
 * go through a listener built from this binding and the dialog. unbind() nulls those fields and
 * detaches the listener, and it throws if run a second time.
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
import unnamed.AwardLuckyClickListener;

public class AwardLuckyDialog_ViewBinding implements Unbinder {
  public AwardLuckyDialog target;

  /**
   * Kept so that unbind() can remove the sure button's listener; the dialog has no field for this
   * view.
   */
  public View sureView;

  @UiThread
  public AwardLuckyDialog_ViewBinding(final AwardLuckyDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type. Both layouts the dialog can inflate must therefore contain every one of these
    // ids.
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_times_tv, "field 'leftTimeTv'", TextView.class);
    target.wealthCountTv = Utils.findRequiredViewAsType(source, R.id.wealth_count_tv, "field 'wealthCountTv'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", CardView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.countDownCloseRl = Utils.findRequiredViewAsType(source, R.id.count_down_close_rl, "field 'countDownCloseRl'", ViewGroup.class);
    target.countDownCloseTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_close_time_tv, "field 'countDownCloseTimeTv'", TextView.class);
    target.countDownCloseBtn = Utils.findRequiredViewAsType(source, R.id.count_down_close_btn, "field 'countDownCloseBtn'", ImageView.class);
    // The description names only viewClick, so this view is stored on the binding and not on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.sure_iv, "method 'viewClick'");
    sureView = view;
    view.setOnClickListener(new AwardLuckyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardLuckyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the check above.
    this.target = null;

    target.leftTimeTv = null;
    target.wealthCountTv = null;
    target.adContainer = null;
    target.rlContainer = null;
    target.countDownCloseRl = null;
    target.countDownCloseTimeTv = null;
    target.countDownCloseBtn = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
