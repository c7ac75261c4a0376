/*
 * Binds TipMessageDialog. It fills titleTv and messageTv from the shared message layout's ids, and
 * sets a TipMessageClickListener on the message button, keeping that view so unbind can clear it.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TipMessageClickListener;
import butterknife.internal.Utils;

public class TipMessageDialog_ViewBinding implements Unbinder {
  public TipMessageDialog target;

  public View confirmView;

  @UiThread
  public TipMessageDialog_ViewBinding(final TipMessageDialog target, View source) {
    this.target = target;

    // These are the same ids MessageDialog looks up, since both dialogs inflate
    // dialog_message_layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.message_button_tv, "method 'viewClick'");
    confirmView = view;
    view.setOnClickListener(new TipMessageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTv = null;
    target.messageTv = null;
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
