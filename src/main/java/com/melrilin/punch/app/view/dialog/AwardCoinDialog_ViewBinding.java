/*
 * After the parent binding wires both buttons, replaces each button's click listener with an
 * AwardCoinClickListener for this dialog, so this later listener is the one that runs.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import unnamed.AwardCoinClickListener;

public class AwardCoinDialog_ViewBinding extends AwardCoinDarkDialog_ViewBinding {

  @UiThread
  public AwardCoinDialog_ViewBinding(final AwardCoinDialog target, View source) {
    super(target, source);
    doubleView.setOnClickListener(new AwardCoinClickListener(this, target));
    closeView.setOnClickListener(new AwardCoinClickListener(this, target));
  }
}
