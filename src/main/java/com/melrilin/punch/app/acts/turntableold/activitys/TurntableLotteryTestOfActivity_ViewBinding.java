/*
 * Binds the lottery test screen. The constructor assigns five required views to the activity's
 * fields and attaches a RunButtonClickListener to the run button, keeping the button so that
 * unbind can detach it. unbind clears the fields, the listener and the stored button.
 */
package com.melrilin.punch.app.acts.turntableold.activitys;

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

  public View runButton;

  @UiThread
  public TurntableLotteryTestOfActivity_ViewBinding(final TurntableLotteryTestOfActivity target,
      View source) {
    this.target = target;

    View view;
    target.etCoin = Utils.findRequiredViewAsType(source, R.id.et_coin, "field 'etCoin'", EditText.class);
    target.etTestTimes = Utils.findRequiredViewAsType(source, R.id.et_test_times, "field 'etTestTimes'", EditText.class);
    target.etTestActid = Utils.findRequiredViewAsType(source, R.id.et_test_actid, "field 'etTestActid'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // If the button is missing, the lookup fails and names onViewClicked in its error message.
    view = Utils.findRequiredView(source, R.id.bt_run, "method 'onViewClicked'");
    runButton = view;
    view.setOnClickListener(new RunButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableLotteryTestOfActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCoin = null;
    target.etTestTimes = null;
    target.etTestActid = null;
    target.title = null;
    target.content = null;

    // The listener was built with this binding and the target, so it is detached before the button
    // reference is dropped.
    runButton.setOnClickListener(null);
    runButton = null;
  }
}
