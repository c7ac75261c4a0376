/*
 * Connects PunchActivity to its layout: the constructor looks up each required view in the source
 * hierarchy, stores it in the activity's fields and routes back-button clicks to viewClick through
 * PunchBackClickListener. unbind reverses this by clearing the fields and the listener, and may
 * run only once per binding.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.HorizontalProgressView;

import unnamed.PunchBackClickListener;
import butterknife.internal.Utils;

public class PunchActivity_ViewBinding implements Unbinder {
  public PunchActivity target;

  public View backView;

  @UiThread
  public PunchActivity_ViewBinding(final PunchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops one of these views fails at bind time instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.boxTipIv = Utils.findRequiredViewAsType(source, R.id.box_tip_iv, "field 'boxTipIv'", ImageView.class);
    target.boxLightIv = Utils.findRequiredViewAsType(source, R.id.box_light_iv, "field 'boxLightIv'", ImageView.class);
    target.progressNumTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'progressNumTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
    target.boxIv = Utils.findRequiredViewAsType(source, R.id.box_iv, "field 'boxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new PunchBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.boxTipIv = null;
    target.boxLightIv = null;
    target.progressNumTv = null;
    target.progressView = null;
    target.boxIv = null;

    // Removing the listener stops the back view from keeping the binding and the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
