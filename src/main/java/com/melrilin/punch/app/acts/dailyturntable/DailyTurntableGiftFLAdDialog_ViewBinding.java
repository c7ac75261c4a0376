/*
 * Binds seven views of the DailyTurntableGiftFLAdDialog layout into that dialog's fields: a light
 * image, a loading bar, a container, a get button, a header, a countdown text and a countdown
 * close button. No click listeners are attached here. unbind clears those fields and throws if it
 * runs twice.
 */
package com.melrilin.punch.app.acts.dailyturntable;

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

public class DailyTurntableGiftFLAdDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and then each bound field of the dialog.
   */
  public DailyTurntableGiftFLAdDialog target;

  @UiThread
  public DailyTurntableGiftFLAdDialog_ViewBinding(DailyTurntableGiftFLAdDialog target, View source) {
    this.target = target;

    // All seven lookups are required, so a layout missing any of these ids fails as soon as the
    // binding is created.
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
    DailyTurntableGiftFLAdDialog target = this.target;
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
