/*
 * Wires the not-bound dialog's cancel and done buttons to listener objects built with this binding
 * and the dialog, without storing either button in the dialog. unbind() works once: it nulls
 * target, then detaches both listeners and drops the retained buttons.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.WeChatNotBindCancelClickListener;
import unnamed.WeChatNotBindDoneClickListener;
import butterknife.internal.Utils;

public class TurntableWeChatNotBindDialog_ViewBinding implements Unbinder {
  public TurntableWeChatNotBindDialog target;

  public View cancelView;

  public View doneView;

  @UiThread
  public TurntableWeChatNotBindDialog_ViewBinding(TurntableWeChatNotBindDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.summer_wechat_nobind_alert_cancel_btn, "method 'onCancelAction'");
    cancelView = view;
    view.setOnClickListener(new WeChatNotBindCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.summer_wechat_nobind_alert_done_btn, "method 'onDoBindAction'");
    doneView = view;
    view.setOnClickListener(new WeChatNotBindDoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
