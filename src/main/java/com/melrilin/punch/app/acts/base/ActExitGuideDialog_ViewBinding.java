/*
 * Binds ActExitGuideDialog's text views and wires its three clickable views to listeners built
 * with this binding and the dialog. The constructor finds each view in source by id, and Utils
 * fails if a view is missing or has the wrong type. It keeps the clickable views so unbind can
 * detach their listeners.
 */
package com.melrilin.punch.app.acts.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.BgClickListener;
import unnamed.ExitGuideClickListener;
import unnamed.NoThanksClickListener;
import butterknife.internal.Utils;

public class ActExitGuideDialog_ViewBinding implements Unbinder {
  public ActExitGuideDialog target;

  public View ivBtnView;

  public View ivBgView;

  public View noThanksView;

  @UiThread
  public ActExitGuideDialog_ViewBinding(ActExitGuideDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button is both stored on the dialog and made clickable, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
    target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", TextView.class);
    ivBtnView = view;
    view.setOnClickListener(new ExitGuideClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_bg, "method 'onViewClicked'");
    ivBgView = view;
    view.setOnClickListener(new BgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_no_3ks, "method 'onViewClicked'");
    noThanksView = view;
    view.setOnClickListener(new NoThanksClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActExitGuideDialog target = this.target;
    // Unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivBtn = null;

    // Listeners are cleared before the views are dropped, so no click reaches the dialog after
    // unbinding.
    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    noThanksView.setOnClickListener(null);
    noThanksView = null;
  }
}
