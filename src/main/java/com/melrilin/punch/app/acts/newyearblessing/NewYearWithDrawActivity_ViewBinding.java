/*
 * Connects the withdraw screen's views to the fields of NewYearWithDrawActivity and attaches click
 * listeners, and unbind() undoes both. The constructor looks up each view by resource id in the
 * given source view and casts the typed ones onto the activity. For the four clickable views it
 * also keeps a reference of its own, which unbind() later uses to detach their listeners. Binding
 * needs the inflated layout as source, and unbind() may run only once; a second call throws.
 */
package com.melrilin.punch.app.acts.newyearblessing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.NewYearWithDrawClickListener;
import butterknife.internal.Utils;

public class NewYearWithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a repeated unbind is detected.
   */
  public NewYearWithDrawActivity target;

  /**
   * Clickable views are kept here, apart from the activity's own fields, so unbind() can clear
   * their listeners. backView has no matching field on the activity.
   */
  public View authorizationRootView;

  public View readView;

  public View withDrawClickImageView;

  public View backView;

  @UiThread
  public NewYearWithDrawActivity_ViewBinding(final NewYearWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string when the id is absent,
    // and castView throws if the view is not a ConstraintLayout, so a layout mismatch surfaces
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.authorization_root_view, "field 'authorizationRootView' and method 'onViewClicked'");
    target.authorizationRootView = Utils.castView(view, R.id.authorization_root_view, "field 'authorizationRootView'", ConstraintLayout.class);
    authorizationRootView = view;
    // Each clickable view gets its own listener instance, built from this binding and the
    // activity.
    view.setOnClickListener(new NewYearWithDrawClickListener(this, target));
    target.withDrawNameEditText = Utils.findRequiredViewAsType(source, R.id.with_draw_name_EditText, "field 'withDrawNameEditText'", EditText.class);
    target.withDrawIdCardEditText = Utils.findRequiredViewAsType(source, R.id.with_draw_idCard_EditText, "field 'withDrawIdCardEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onViewClicked'");
    target.read = Utils.castView(view, R.id.read, "field 'read'", ImageView.class);
    readView = view;
    view.setOnClickListener(new NewYearWithDrawClickListener(this, target));
    target.withdrawAgreeUrl = Utils.findRequiredViewAsType(source, R.id.withdraw_agree_url, "field 'withdrawAgreeUrl'", TextView.class);
    target.weChatCheckStatusText = Utils.findRequiredViewAsType(source, R.id.weChatCheckStatusText, "field 'weChatCheckStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.with_draw_click_imageView_1, "field 'withDrawClickImageView1' and method 'onViewClicked'");
    target.withDrawClickImageView1 = Utils.castView(view, R.id.with_draw_click_imageView_1, "field 'withDrawClickImageView1'", ImageView.class);
    withDrawClickImageView = view;
    view.setOnClickListener(new NewYearWithDrawClickListener(this, target));
    // The back button is only wired for clicks; nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new NewYearWithDrawClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYearWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind() fails the check above instead of touching
    // views that are already nulled.
    this.target = null;

    target.authorizationRootView = null;
    target.withDrawNameEditText = null;
    target.withDrawIdCardEditText = null;
    target.read = null;
    target.withdrawAgreeUrl = null;
    target.weChatCheckStatusText = null;
    target.withDrawClickImageView1 = null;

    // Listeners are detached after the activity's fields are nulled. This works through the views
    // kept on the binding, which are still set at this point.
    authorizationRootView.setOnClickListener(null);
    authorizationRootView = null;
    readView.setOnClickListener(null);
    readView = null;
    withDrawClickImageView.setOnClickListener(null);
    withDrawClickImageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
