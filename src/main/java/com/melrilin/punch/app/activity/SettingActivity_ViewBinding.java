/*
 * Connects SettingActivity to its layout. It fills two fields and attaches click listeners to
 * seven views, keeping each listened view in its own field so unbind can detach it. Every listener
 * receives both this binding and the target activity. Utils.findRequiredView fails when an id is
 * missing, and the description string names the field or method involved. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.AboutClickListener;
import unnamed.SettingBackClickListener;
import unnamed.CheckClickListener;
import unnamed.LoginOutClickListener;
import unnamed.ProxyClickListener;
import unnamed.SafeLayoutClickListener;
import unnamed.UserClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View safeLayoutView;

  public View backView;

  public View aboutView;

  public View checkView;

  public View proxyView;

  public View userView;

  public View loginOutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.settingCurrentVersion = Utils.findRequiredViewAsType(source, R.id.setting_current_version, "field 'settingCurrentVersion'", TextView.class);

    // The safe-layout view is both a field and a click source, so it is looked up once and then
    // cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.setting_safe_layout, "field 'settingSafeLayout' and method 'onViewClicked'");
    target.settingSafeLayout = Utils.castView(view, R.id.setting_safe_layout, "field 'settingSafeLayout'", RelativeLayout.class);
    safeLayoutView = view;
    view.setOnClickListener(new SafeLayoutClickListener(this, target));

    // The remaining views are only click sources; no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.setting_about_layout, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new AboutClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.setting_check_layout, "method 'onViewClicked'");
    checkView = view;
    view.setOnClickListener(new CheckClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.setting_proxy_layout, "method 'onViewClicked'");
    proxyView = view;
    view.setOnClickListener(new ProxyClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.setting_user_layout, "method 'onViewClicked'");
    userView = view;
    view.setOnClickListener(new UserClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.login_out_layout, "method 'onViewClicked'");
    loginOutView = view;
    view.setOnClickListener(new LoginOutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCurrentVersion = null;
    target.settingSafeLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    safeLayoutView.setOnClickListener(null);
    safeLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    proxyView.setOnClickListener(null);
    proxyView = null;
    userView.setOnClickListener(null);
    userView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
