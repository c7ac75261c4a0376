/*
 * Connects TurntableExchangeActivity's five view fields to views found by id in the given root.
 * Each lookup is required, so a missing id or a wrong view type fails construction. unbind nulls
 * the same fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

public class TurntableExchangeActivity_ViewBinding implements Unbinder {
  public TurntableExchangeActivity target;

  @UiThread
  public TurntableExchangeActivity_ViewBinding(TurntableExchangeActivity target, View source) {
    this.target = target;

    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.llAwards = Utils.findRequiredViewAsType(source, R.id.ll_awards, "field 'llAwards'", LinearLayout.class);
    target.ivExBg = Utils.findRequiredViewAsType(source, R.id.iv_ex_bg, "field 'ivExBg'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableExchangeActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind fail at once instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityDate = null;
    target.llAwards = null;
    target.ivExBg = null;
    target.ivTitle = null;
    target.ivHint = null;
  }
}
