/*
 * Same wiring as the first logout binding, but for LogoutSecondDialog. Each text view gets its own
 * click listener object, and both views are kept so unbind() can remove the listeners. Both ids
 * must exist in the layout, or the required lookup fails during construction.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.LogoutSecondAgreeClickListener;
import unnamed.LogoutSecondClickListener;
import butterknife.internal.Utils;

public class LogoutSecondDialog_ViewBinding implements Unbinder {
  public LogoutSecondDialog target;

  public View disagreeView;

  public View agreeView;

  @UiThread
  public LogoutSecondDialog_ViewBinding(final LogoutSecondDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new LogoutSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new LogoutSecondAgreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already released, so a second call throws instead of
    // calling methods on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
