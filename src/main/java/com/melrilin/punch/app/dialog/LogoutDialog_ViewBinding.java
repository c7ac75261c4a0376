/*
 * Wires the decline and agree text views of LogoutDialog to separate click listener objects built
 * from this binding and the dialog. The dialog has no view fields, so nothing on it is assigned.
 * unbind() detaches both listeners, drops the view references and throws if called twice.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.LogoutAgreeClickListener;
import unnamed.LogoutClickListener;
import butterknife.internal.Utils;

public class LogoutDialog_ViewBinding implements Unbinder {
  public LogoutDialog target;

  public View disagreeView;

  public View agreeView;

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new LogoutAgreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is the bound marker; clearing it first makes any second unbind() fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
