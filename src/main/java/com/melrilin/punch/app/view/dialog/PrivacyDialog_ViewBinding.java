/*
 * Binds PrivacyDialog. It fills contentTv, which the dialog's constructor uses right after bind,
 * and sets a PrivacyClickListener on the agree view and the disagree view.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.PrivacyClickListener;
import butterknife.internal.Utils;

public class PrivacyDialog_ViewBinding implements Unbinder {
  public PrivacyDialog target;

  public View agreeView;

  public View disagreeView;

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    // Required view: a layout without it throws here, before the constructor sets the text.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.privacy_content_tv, "field 'contentTv'", TextView.class);
    agreeView = Utils.findRequiredView(source, R.id.privacy_agree_tv, "method 'viewClick'");
    agreeView.setOnClickListener(new PrivacyClickListener(this, target));
    disagreeView = Utils.findRequiredView(source, R.id.privacy_disagree_tv, "method 'viewClick'");
    disagreeView.setOnClickListener(new PrivacyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.contentTv = null;
    target = null;

    // The button views are held here because PrivacyDialog has no fields for them.
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
