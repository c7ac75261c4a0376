/*
 * Binds AwardCoinDarkDialog's views. The constructor looks up each required view by id, stores it
 * in the dialog's fields, and sets an AwardCoinDarkDialogClickListener on the double and close
 * buttons. unbind undoes all of this. The two button views are kept here so that unbind can clear
 * their listeners after the dialog's fields are nulled, and so that the AwardCoinDialog binding
 * can replace those listeners.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.AwardCoinDarkDialogClickListener;
import butterknife.internal.Utils;

public class AwardCoinDarkDialog_ViewBinding implements Unbinder {
  public AwardCoinDarkDialog target;

  public View doubleView;

  public View closeView;

  @UiThread
  public AwardCoinDarkDialog_ViewBinding(final AwardCoinDarkDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must hold every one of these.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.award_title_tv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.award_subtitle_tv, "field 'subtitleTv'", TextView.class);
    target.badgeTv = Utils.findRequiredViewAsType(source, R.id.award_double_badge_tv, "field 'badgeTv'", TextView.class);
    target.topAdContainer = Utils.findRequiredViewAsType(source, R.id.award_top_ad_container, "field 'topAdContainer'", ViewGroup.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.award_bottom_ad_container, "field 'bottomAdContainer'", ViewGroup.class);
    target.closeTimeTv = Utils.findRequiredViewAsType(source, R.id.close_time_tv, "field 'closeTimeTv'", TextView.class);
    // Looked up as a plain view first, so that the same view can be cast into doubleBtn and can
    // also take the click listener.
    View view = Utils.findRequiredView(source, R.id.award_double_btn, "field 'doubleBtn' and method 'ViewClick'");
    target.doubleBtn = Utils.castView(view, R.id.award_double_btn, "field 'doubleBtn'", TextView.class);
    doubleView = view;
    view.setOnClickListener(new AwardCoinDarkDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'ViewClick'");
    // closeBtn keeps the plain View type, so no cast is needed.
    target.closeBtn = view;
    closeView = view;
    view.setOnClickListener(new AwardCoinDarkDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTv = null;
    target.subtitleTv = null;
    target.badgeTv = null;
    target.topAdContainer = null;
    target.bottomAdContainer = null;
    target.closeTimeTv = null;
    target.doubleBtn = null;
    target.closeBtn = null;
    target = null;

    // Uses the views kept in this object, because the dialog's fields are already null.
    doubleView.setOnClickListener(null);
    doubleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
