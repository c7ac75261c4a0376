/*
 * Connects a gift dialog's view fields to the views in its inflated layout, and clears those
 * fields again on unbind. A single instance binds once in the constructor and can be unbound once.
 */
package com.melrilin.punch.app.acts.idioms;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

public class GuessidiomsGiftFLAdDialog_ViewBinding implements Unbinder {
  public GuessidiomsGiftFLAdDialog target;

  @UiThread
  public GuessidiomsGiftFLAdDialog_ViewBinding(GuessidiomsGiftFLAdDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has a different view type. The quoted
    // field name is used in that error message.
    target.lightImageBg = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_light_ng, "field 'lightImageBg'", ImageView.class);
    target.flLoadingPb = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_loading_pb, "field 'flLoadingPb'", ProgressBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_container, "field 'flContainer'", RelativeLayout.class);
    target.getBtn = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_get_btn, "field 'getBtn'", ImageView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_header, "field 'headerImage'", ImageView.class);
    target.countDownTimeTv = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_time_tv, "field 'countDownTimeTv'", TextView.class);
    target.countDownCloseBtn = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_btn, "field 'countDownCloseBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessidiomsGiftFLAdDialog target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightImageBg = null;
    target.flLoadingPb = null;
    target.flContainer = null;
    target.getBtn = null;
    target.headerImage = null;
    target.countDownTimeTv = null;
    target.countDownCloseBtn = null;
  }
}
