/*
 * Connects the view fields of DouyinNotCompleteDialog to the inflated layout and routes clicks on
 * the button and the close icon to listener objects built from this binding and the dialog. Each
 * required lookup fails if its id is missing or has the wrong view type, so the layout must
 * contain all six ids. unbind() reverses the work: it nulls the dialog's view fields and detaches
 * both click listeners, and a second call throws.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.DouyinButtonClickListener;
import unnamed.DouyinCloseClickListener;
import butterknife.internal.Utils;

public class DouyinNotCompleteDialog_ViewBinding implements Unbinder {
  public DouyinNotCompleteDialog target;

  public View buttonView;

  public View closeView;

  @UiThread
  public DouyinNotCompleteDialog_ViewBinding(final DouyinNotCompleteDialog target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivAwardBg = Utils.findRequiredViewAsType(source, R.id.iv_award_bg, "field 'ivAwardBg'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    View view;
    // The button is looked up once as a plain View, so the same reference fills the bt field, gets
    // the click listener and is kept in buttonView for unbind().
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DouyinButtonClickListener(this, target));
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", RelativeLayout.class);
    // The close icon has no field on the dialog; it is kept here only so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DouyinCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DouyinNotCompleteDialog target = this.target;
    // target doubles as the bound flag. It is nulled first, so a repeated unbind() throws instead
    // of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.ivAwardBg = null;
    target.tvHint = null;
    target.bt = null;
    target.adLayout = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
