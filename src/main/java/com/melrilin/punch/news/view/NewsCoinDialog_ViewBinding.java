/*
 * Binds NewsCoinDialog's views. The constructor puts the coin text into the target's field and
 * gives the open and close views each their own NewsCoinClickListener, built on this binding and
 * the target. unbind clears the field and listeners and drops the target. A second call finds the
 * target null and throws.
 */
package com.melrilin.punch.news.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.NewsCoinClickListener;
import butterknife.internal.Utils;

public class NewsCoinDialog_ViewBinding implements Unbinder {
  public NewsCoinDialog target;

  public View openView;
  public View closeView;

  @UiThread
  public NewsCoinDialog_ViewBinding(final NewsCoinDialog target, View source) {
    this.target = target;

    // The view is required: if the id is missing from source, the call throws, and the message
    // names the field.
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.news_coin_tv, "field 'coinTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.news_coin_open_tv, "method 'viewClick'");
    openView = view;
    view.setOnClickListener(new NewsCoinClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.news_coin_close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new NewsCoinClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.coinTv = null;
    target = null;

    // Removing the listeners lets the views stop pointing at the dialog through the click
    // handlers.
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
