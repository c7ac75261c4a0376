/*
 * Looks up the image button by id in the source view and stores it on GuideDialog; unbind() nulls
 * it again. No click listener is attached here, and a second unbind() call throws.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

public class GuideDialog_ViewBinding implements Unbinder {
  public GuideDialog target;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not an ImageView.
    target.caishenGuideOpenBtn = Utils.findRequiredViewAsType(source, R.id.caishen_guide_open_btn, "field 'caishenGuideOpenBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated call fail at the check above.
    this.target = null;

    target.caishenGuideOpenBtn = null;
  }
}
