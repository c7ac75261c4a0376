/*
 * Binds QaActivity's container view and routes back-button clicks to viewClick through
 * QaBackClickListener. unbind clears the container field and the listener, and throws if called a
 * second time.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.QaBackClickListener;
import butterknife.internal.Utils;

public class QaActivity_ViewBinding implements Unbinder {
  public QaActivity target;

  public View backView;

  @UiThread
  public QaActivity_ViewBinding(final QaActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    backView = view;
    // The listener is built with both the binding and the activity; unbind detaches it again.
    view.setOnClickListener(new QaBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // QaActivity.initView adds the WebView to container, so it must run while the binding is in
    // place.
    target.container = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
