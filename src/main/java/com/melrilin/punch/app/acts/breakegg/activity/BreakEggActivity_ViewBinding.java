/*
 * Binds BreakEggActivity's container and progressView from a root view and clears them on unbind.
 * Both lookups are optional, so a layout lacking an id leaves that field null instead of throwing.
 * Unbind works once; a second call throws IllegalStateException because the target reference is
 * already cleared.
 */
package com.melrilin.punch.app.acts.breakegg.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.HorizontalProgressView;

import butterknife.internal.Utils;

public class BreakEggActivity_ViewBinding implements Unbinder {
  public BreakEggActivity target;

  @UiThread
  public BreakEggActivity_ViewBinding(BreakEggActivity target, View source) {
    this.target = target;

    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.progressView = Utils.findOptionalViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakEggActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progressView = null;
  }
}
