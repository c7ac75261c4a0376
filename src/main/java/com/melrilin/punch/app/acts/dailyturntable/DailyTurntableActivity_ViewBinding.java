/*
 * Binds the turntable activity's views by id into its public fields and attaches the click
 * listeners for the go and back buttons; unbind undoes both. ButterKnife's required lookups throw
 * if the layout lacks an id, and the quoted field or method name appears in the error message.
 */
package com.melrilin.punch.app.acts.dailyturntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.DailyTurntableBackClickListener;
import unnamed.GoClickListener;
import butterknife.internal.Utils;

public class DailyTurntableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  public DailyTurntableActivity target;

  public View goIvView;

  public View backIvView;

  @UiThread
  public DailyTurntableActivity_ViewBinding(DailyTurntableActivity target, View source) {
    this.target = target;

    target.dailyTurntableWheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'dailyTurntableWheelSurfView'", DailyTurntableWheelSurfView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_iv, "field 'goIv' and method 'viewClick'");
    target.goIv = Utils.castView(view, R.id.go_iv, "field 'goIv'", ImageView.class);
    // The go button view is kept so that unbind can detach its listener.
    goIvView = view;
    view.setOnClickListener(new GoClickListener(this, target));
    target.leftTimesTv = Utils.findRequiredViewAsType(source, R.id.left_times_tv, "field 'leftTimesTv'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.adBannerCard = Utils.findRequiredViewAsType(source, R.id.ad_banner_card, "field 'adBannerCard'", CardView.class);
    // The back button is only a click target, so no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    backIvView = view;
    view.setOnClickListener(new DailyTurntableBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTurntableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyTurntableWheelSurfView = null;
    target.goIv = null;
    target.leftTimesTv = null;
    target.tvRefreshTime = null;
    target.adBannerCard = null;

    goIvView.setOnClickListener(null);
    goIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
