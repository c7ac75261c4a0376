/*
 * Wires the views of TurntableAwardChipDialog after its layout is inflated. The constructor looks
 * up eight views by id, casts them and stores them straight into the dialog's public fields. It
 * also attaches a SureClickListener to the sure_tv view. unbind reverses this: it nulls those
 * fields and detaches the listener, and it may run only once per binding.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.SureClickListener;
import butterknife.internal.Utils;

public class TurntableAwardChipDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog whose fields this binding fills. It is set to null on unbind, which is how a
   * second unbind call is detected.
   */
  public TurntableAwardChipDialog target;

  /**
   * Kept only so that unbind can remove the click listener it attached to this view.
   */
  public View sureTvView;

  @UiThread
  public TurntableAwardChipDialog_ViewBinding(TurntableAwardChipDialog target, View source) {
    this.target = target;

    View view;
    target.chipIv = Utils.findRequiredViewAsType(source, R.id.chip_iv, "field 'chipIv'", ImageView.class);
    target.chipNameTv = Utils.findRequiredViewAsType(source, R.id.chip_name_tv, "field 'chipNameTv'", TextView.class);
    target.chipCountTv = Utils.findRequiredViewAsType(source, R.id.chip_count_tv, "field 'chipCountTv'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.award_chip_ad_container, "field 'adContainer'", RelativeLayout.class);
    target.chipContainerGroup = Utils.findRequiredViewAsType(source, R.id.chip_container_group, "field 'chipContainerGroup'", Group.class);
    target.getChipHeaderIv = Utils.findRequiredViewAsType(source, R.id.get_chip_header_iv, "field 'getChipHeaderIv'", ImageView.class);
    target.ivChipForeground = Utils.findRequiredViewAsType(source, R.id.iv_chip_foreground, "field 'ivChipForeground'", ImageView.class);
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    // The description string names the viewClick method because this view is bound for clicks, not
    // stored on the dialog.
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'viewClick'");
    sureTvView = view;
    view.setOnClickListener(new SureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableAwardChipDialog target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipIv = null;
    target.chipNameTv = null;
    target.chipCountTv = null;
    target.adContainer = null;
    target.chipContainerGroup = null;
    target.getChipHeaderIv = null;
    target.ivChipForeground = null;
    target.bgView = null;

    // Removing the listener stops the view from keeping a reference to this binding and the dialog
    // after unbind.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
