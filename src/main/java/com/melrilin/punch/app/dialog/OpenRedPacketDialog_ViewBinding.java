/*
 * Assigns the five view fields of OpenRedPacketDialog from the inflated layout. Unlike the other
 * bindings it sets no click listeners, because the dialog installs its own handlers in show().
 * Each lookup requires its id to exist with the given view type, or construction fails. unbind()
 * nulls all five fields and throws on a second call.
 */
package com.melrilin.punch.app.dialog;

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

public class OpenRedPacketDialog_ViewBinding implements Unbinder {
  public OpenRedPacketDialog target;

  @UiThread
  public OpenRedPacketDialog_ViewBinding(OpenRedPacketDialog target, View source) {
    this.target = target;

    target.flLoadingPb = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_loading_pb, "field 'flLoadingPb'", ProgressBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_container, "field 'flContainer'", RelativeLayout.class);
    target.countDownTimeTv = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_time_tv, "field 'countDownTimeTv'", TextView.class);
    target.countDownCloseBtn = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_btn, "field 'countDownCloseBtn'", ImageView.class);
    target.ivGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'ivGet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRedPacketDialog target = this.target;
    // target is nulled before the fields, so a repeated unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoadingPb = null;
    target.flContainer = null;
    target.countDownTimeTv = null;
    target.countDownCloseBtn = null;
    target.ivGet = null;
  }
}
