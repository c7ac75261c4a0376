/*
 * Wires TurntableCoolingDialog's views after inflation. It fills adContainer and countDownTimeTv
 * on the dialog and attaches a CoolingCancelClickListener to the cancel icon. unbind clears those
 * two fields and the listener, and it throws if called a second time.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.view.TimerTextView;

import unnamed.CoolingCancelClickListener;
import butterknife.internal.Utils;

public class TurntableCoolingDialog_ViewBinding implements Unbinder {
  public TurntableCoolingDialog target;

  /**
   * Kept only so unbind can detach the click listener from the cancel icon.
   */
  public View cancelView;

  @UiThread
  public TurntableCoolingDialog_ViewBinding(TurntableCoolingDialog target, View source) {
    this.target = target;

    View view;
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.get_lottery_ad_container, "field 'adContainer'", RelativeLayout.class);
    target.countDownTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'countDownTimeTv'", TimerTextView.class);
    view = Utils.findRequiredView(source, R.id.get_lottery_cancel_iv, "method 'viewClick'");
    cancelView = view;
    view.setOnClickListener(new CoolingCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableCoolingDialog target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.countDownTimeTv = null;

    // Detaching the listener stops the view from holding this binding and the dialog after
    // unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
