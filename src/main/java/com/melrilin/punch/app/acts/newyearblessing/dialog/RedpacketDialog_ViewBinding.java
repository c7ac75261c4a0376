/*
 * Binds RedpacketDialog's close button and six red packet images, casting each to ImageView and
 * storing it on the dialog. Each of the seven views gets its own listener built from this binding
 * and the dialog. Each view is also kept in a field of its own so that unbind() can later remove
 * the listeners. unbind() clears the dialog's fields first, then detaches and drops the seven
 * listeners, and it throws if called twice.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;
import unnamed.RedpacketDialogClickListener;

public class RedpacketDialog_ViewBinding implements Unbinder {
  public RedpacketDialog target;

  /**
   * Per-view references held by the binding, separate from the dialog's fields. unbind() nulls the
   * dialog's fields before it uses these.
   */
  public View closeView;

  public View red1View;

  public View red2View;

  public View red3View;

  public View red4View;

  public View red5View;

  public View red6View;

  @UiThread
  public RedpacketDialog_ViewBinding(final RedpacketDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, throws here with the field named, so the
    // layout must define all seven ids.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeView = view;
    // A new listener instance per view. All seven are built the same way and differ only in the
    // view they are set on.
    view.setOnClickListener(new RedpacketDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.red_1_iv, "field 'red1Iv' and method 'onViewClicked'");
    target.red1Iv = Utils.castView(view, R.id.red_1_iv, "field 'red1Iv'", ImageView.class);
    red1View = view;
    view.setOnClickListener(new RedpacketDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.red_2_iv, "field 'red2Iv' and method 'onViewClicked'");
    target.red2Iv = Utils.castView(view, R.id.red_2_iv, "field 'red2Iv'", ImageView.class);
    red2View = view;
    view.setOnClickListener(new RedpacketDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.red_3_iv, "field 'red3Iv' and method 'onViewClicked'");
    target.red3Iv = Utils.castView(view, R.id.red_3_iv, "field 'red3Iv'", ImageView.class);
    red3View = view;
    view.setOnClickListener(new RedpacketDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.red_4_iv, "field 'red4Iv' and method 'onViewClicked'");
    target.red4Iv = Utils.castView(view, R.id.red_4_iv, "field 'red4Iv'", ImageView.class);
    red4View = view;
    view.setOnClickListener(new RedpacketDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.red_5_iv, "field 'red5Iv' and method 'onViewClicked'");
    target.red5Iv = Utils.castView(view, R.id.red_5_iv, "field 'red5Iv'", ImageView.class);
    red5View = view;
    view.setOnClickListener(new RedpacketDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.red_6_iv, "field 'red6Iv' and method 'onViewClicked'");
    target.red6Iv = Utils.castView(view, R.id.red_6_iv, "field 'red6Iv'", ImageView.class);
    red6View = view;
    view.setOnClickListener(new RedpacketDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RedpacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind() throw at the check above.
    this.target = null;

    target.closeIv = null;
    target.red1Iv = null;
    target.red2Iv = null;
    target.red3Iv = null;
    target.red4Iv = null;
    target.red5Iv = null;
    target.red6Iv = null;

    // These views stay reachable through the binding's own fields, so their listeners can still be
    // removed after the dialog's fields are cleared.
    closeView.setOnClickListener(null);
    closeView = null;
    red1View.setOnClickListener(null);
    red1View = null;
    red2View.setOnClickListener(null);
    red2View = null;
    red3View.setOnClickListener(null);
    red3View = null;
    red4View.setOnClickListener(null);
    red4View = null;
    red5View.setOnClickListener(null);
    red5View = null;
    red6View.setOnClickListener(null);
    red6View = null;
  }
}
