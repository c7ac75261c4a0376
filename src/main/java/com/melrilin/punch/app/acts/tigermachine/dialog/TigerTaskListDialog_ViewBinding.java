/*
 * Binds the dialog's public view fields to views found by ID in the inflated layout, hooks up a
 * click on the back view, and releases all of it in unbind(). Each required lookup throws when the
 * ID is absent or the view has the wrong type, so the layout must contain every listed view.
 * unbind() works once: it clears the target reference first, and any later call throws.
 */
package com.melrilin.punch.app.acts.tigermachine.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TigerTaskListBackClickListener;
import butterknife.internal.Utils;

public class TigerTaskListDialog_ViewBinding implements Unbinder {
  public TigerTaskListDialog target;

  /**
   * Kept so that unbind() can remove the click listener installed on it.
   */
  public View backView;

  @UiThread
  public TigerTaskListDialog_ViewBinding(final TigerTaskListDialog target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvLevelLeft = Utils.findRequiredViewAsType(source, R.id.tv_level_left, "field 'tvLevelLeft'", TextView.class);
    target.tvLevelMiddle = Utils.findRequiredViewAsType(source, R.id.tv_level_middle, "field 'tvLevelMiddle'", TextView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.tvScratchTitle = Utils.findRequiredViewAsType(source, R.id.tv_scratch_title, "field 'tvScratchTitle'", TextView.class);
    target.tvScratchBtn = Utils.findRequiredViewAsType(source, R.id.tv_scratch_btn, "field 'tvScratchBtn'", TextView.class);
    target.tvIdiomsTitle = Utils.findRequiredViewAsType(source, R.id.tv_idioms_title, "field 'tvIdiomsTitle'", TextView.class);
    target.tvIdiomsBtn = Utils.findRequiredViewAsType(source, R.id.tv_idioms_btn, "field 'tvIdiomsBtn'", TextView.class);
    target.tvEggTitle = Utils.findRequiredViewAsType(source, R.id.tv_egg_title, "field 'tvEggTitle'", TextView.class);
    target.tvEggBtn = Utils.findRequiredViewAsType(source, R.id.tv_egg_btn, "field 'tvEggBtn'", TextView.class);
    // The back view's click is routed through TigerTaskListBackClickListener with this binding and the dialog.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new TigerTaskListBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TigerTaskListDialog target = this.target;
    // A null target means the binding was already cleared, so a repeated unbind becomes an
    // explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvLevelLeft = null;
    target.tvLevelMiddle = null;
    target.tvProcess = null;
    target.tvScratchTitle = null;
    target.tvScratchBtn = null;
    target.tvIdiomsTitle = null;
    target.tvIdiomsBtn = null;
    target.tvEggTitle = null;
    target.tvEggBtn = null;

    // Detaches the listener that was created with this binding and the dialog.
    backView.setOnClickListener(null);
    backView = null;
  }
}
