/*
 * Binds UserInfoActivity's avatar and name views and wires two click listeners. As the binding
 * descriptions state, back goes to onViewClicked and the logout text goes to onLoginOutClicked.
 * Both clicked views are kept in fields so unbind can remove their listeners. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.UserInfoBackClickListener;
import unnamed.UserInfoLoginOutClickListener;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity target;

  public View backView;

  public View loginOutView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.infoAvatarImg = Utils.findRequiredViewAsType(source, R.id.info_avatar_img, "field 'infoAvatarImg'", ImageView.class);
    target.infoUserNameTv = Utils.findRequiredViewAsType(source, R.id.info_user_name_tv, "field 'infoUserNameTv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new UserInfoBackClickListener(this, target));

    // The lookup fails if login_out_tv is missing from the layout.
    view = Utils.findRequiredView(source, R.id.login_out_tv, "method 'onLoginOutClicked'");
    loginOutView = view;
    view.setOnClickListener(new UserInfoLoginOutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoAvatarImg = null;
    target.infoUserNameTv = null;

    // Listeners are removed first, so clicks after unbind no longer reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
