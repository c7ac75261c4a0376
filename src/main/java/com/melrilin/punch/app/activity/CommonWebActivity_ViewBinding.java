package com.melrilin.punch.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.CommonWebBackListener;
import butterknife.internal.Utils;

/**
 * Binds CommonWebActivity for ButterKnife. The constructor looks up the title text and the WebView
 * optionally, requires the back image, and attaches CommonWebBackListener to it. unbind nulls the
 * three fields, detaches the listener, and throws if called a second time.
 */
public class CommonWebActivity_ViewBinding implements Unbinder {
  public CommonWebActivity target;

  public View backView;

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    target.commonWebNavTitleText = Utils.findOptionalViewAsType(source, R.id.common_web_nav_title_text, "field 'commonWebNavTitleText'", TextView.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.common_web_webview, "field 'webView'", WebView.class);
    View view = source.findViewById(R.id.common_web_nav_back_img);
    // castView checks that the back view is an ImageView, and the view is dereferenced on the next
    // lines, so the layout must contain this id.
    target.back = Utils.castView(view, R.id.common_web_nav_back_img, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new CommonWebBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonWebNavTitleText = null;
    target.webView = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
