/*
 * Binds TurntableLotteryTestOfActivity's input and text fields to views by id in the given root,
 * failing on a missing id or a wrong type. It attaches a RunButtonClickListener, built from this
 * binding and the target, to the bt_run view. unbind nulls the fields and the target and detaches
 * that listener; a second call throws IllegalStateException.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.RunButtonClickListener;
import butterknife.internal.Utils;

public class TurntableLotteryTestOfActivity_ViewBinding implements Unbinder {
  public TurntableLotteryTestOfActivity target;

  /**
   * Kept so unbind can remove the click listener, which was built with the target.
   */
  public View runButton;

  @UiThread
  public TurntableLotteryTestOfActivity_ViewBinding(final TurntableLotteryTestOfActivity target,
      View source) {
    this.target = target;

    View view;
    target.etCoin = Utils.findRequiredViewAsType(source, R.id.et_coin, "field 'etCoin'", EditText.class);
    target.etTestTimes = Utils.findRequiredViewAsType(source, R.id.et_test_times, "field 'etTestTimes'", EditText.class);
    target.etTestActid = Utils.findRequiredViewAsType(source, R.id.et_test_actid, "field 'etTestActid'", EditText.class);
    target.etTestActperiodid = Utils.findRequiredViewAsType(source, R.id.et_test_actperiodid, "field 'etTestActperiodid'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_run, "method 'onViewClicked'");
    runButton = view;
    view.setOnClickListener(new RunButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableLotteryTestOfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCoin = null;
    target.etTestTimes = null;
    target.etTestActid = null;
    target.etTestActperiodid = null;
    target.title = null;
    target.content = null;

    // Detaching the listener means later clicks on bt_run no longer reach the listener built with
    // the now-cleared target.
    runButton.setOnClickListener(null);
    runButton = null;
  }
}
