/*
 * Binds SplashActivity's ad container and background views by id and sets them to null on unbind.
 * The container is bound in onCreate before loadSplashAd can use it. The background is looked up
 * as a plain View, so no type cast is checked. A second unbind throws IllegalStateException.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashAdContainer = Utils.findRequiredViewAsType(source, R.id.splash_ad_container, "field 'splashAdContainer'", ViewGroup.class);
    target.splashBg = Utils.findRequiredView(source, R.id.splash_bg, "field 'splashBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAdContainer = null;
    target.splashBg = null;
  }
}
