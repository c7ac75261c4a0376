/*
 * Binds the two text fields of AwardLuckyFullDialog. Clicks on its sure and close buttons go
 * through separate listener instances built from this binding and the dialog. unbind() nulls the
 * text fields and detaches both listeners, and it throws if called again.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;
import unnamed.AwardLuckyFullClickListener;

public class AwardLuckyFullDialog_ViewBinding implements Unbinder {
  public AwardLuckyFullDialog target;

  /**
   * Button views are kept only here, so that unbind() can remove their listeners.
   */
  public View sureView;

  public View closeView;

  @UiThread
  public AwardLuckyFullDialog_ViewBinding(final AwardLuckyFullDialog target, View source) {
    this.target = target;

    View view;
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_times_tv, "field 'leftTimeTv'", TextView.class);
    target.wealthCountTv = Utils.findRequiredViewAsType(source, R.id.wealth_count_tv, "field 'wealthCountTv'", TextView.class);
    // The description names only viewClick, so these views are not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.sure_iv, "method 'viewClick'");
    sureView = view;
    view.setOnClickListener(new AwardLuckyFullClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new AwardLuckyFullClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardLuckyFullDialog target = this.target;
    // Nulling target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTimeTv = null;
    target.wealthCountTv = null;

    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
